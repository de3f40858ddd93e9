package co.torravel.mivemex;

/**
 * Layout resource IDs, packed as 0xPPTTEEEE with package byte 0x7f and type byte 0x0d for every
 * constant here. Each is a handle passed to layout inflation, not a view or a view ID. Being
 * compile-time constants, their values are copied into reading classes when those compile, so such
 * classes must be compiled again after any change here.
 */
public final class R$layout {
  /**
   * Worked example: 0x7f0d001c is package 0x7f, type 0x0d, entry 0x001c, which is 28.
   */
  public static final int activity_conversation = 0x7f0d001c;

  public static final int activity_dashboard_logo = 0x7f0d001d;

  public static final int activity_main = 0x7f0d001e;

  public static final int activity_measurements = 0x7f0d001f;

  public static final int activity_message_image = 0x7f0d0020;

  public static final int activity_patient_conversation = 0x7f0d0021;

  public static final int activity_patient_dashboard = 0x7f0d0022;

  public static final int activity_patient_profile = 0x7f0d0023;

  public static final int activity_patient_profile_header = 0x7f0d0024;

  public static final int activity_physical_activities = 0x7f0d0025;

  public static final int activity_physical_activity_record = 0x7f0d0026;

  public static final int activity_professional_dashboard = 0x7f0d0027;

  public static final int activity_recommendations_wrapper = 0x7f0d0028;

  public static final int activity_record_water_intake = 0x7f0d0029;

  public static final int activity_search_physical_activities = 0x7f0d002a;

  public static final int activity_shopping_list = 0x7f0d002b;

  public static final int activity_sign_in_with_patient_example = 0x7f0d002c;

  public static final int activity_water_intake = 0x7f0d002d;

  /**
   * Entries jump from 0x002d to 0x0032 between the activity_ and card_ groups; an ID is never to
   * be derived by offset from a neighbour.
   */
  public static final int card_address_layout = 0x7f0d0032;

  public static final int card_conversation = 0x7f0d0033;

  public static final int card_empty_list = 0x7f0d0034;

  public static final int card_liquid_container_type = 0x7f0d0035;

  public static final int card_progress_bar = 0x7f0d0036;

  public static final int conversation_toolbar = 0x7f0d0037;

  public static final int custom_spinner_dialog_item = 0x7f0d0039;

  public static final int dialog_bottom = 0x7f0d0049;

  public static final int dialog_default_liquid_container_picker = 0x7f0d004a;

  public static final int dialog_header = 0x7f0d004c;

  public static final int dialog_patient_consent_terms = 0x7f0d004e;

  public static final int dialog_recipes = 0x7f0d004f;

  public static final int dialog_share_challenge_report = 0x7f0d0050;

  public static final int dialog_ticket_challenge_modal = 0x7f0d0051;

  public static final int dialog_time_range_picker = 0x7f0d0052;

  public static final int dialog_title = 0x7f0d0053;

  public static final int dialog_welcome = 0x7f0d0055;

  /**
   * Prefixes such as activity_, fragment_, item_, dialog_ and shimmer_ are naming only; the ID
   * itself carries no kind beyond type 0x0d.
   */
  public static final int field = 0x7f0d0056;

  public static final int field_recipe = 0x7f0d0057;

  public static final int fragment_challenge_details = 0x7f0d0058;

  public static final int fragment_challenge_onboarding = 0x7f0d0059;

  public static final int fragment_challenge_onboarding_illustration = 0x7f0d005a;

  public static final int fragment_challenges = 0x7f0d005b;

  public static final int fragment_conversations = 0x7f0d005c;

  public static final int fragment_draft_meal_plan = 0x7f0d005d;

  public static final int fragment_edit_shopping_list = 0x7f0d005e;

  public static final int fragment_edit_shopping_list_item = 0x7f0d005f;

  public static final int fragment_measurement_type_details = 0x7f0d0060;

  public static final int fragment_measurement_types = 0x7f0d0061;

  public static final int fragment_measurements = 0x7f0d0062;

  public static final int fragment_new_measurement = 0x7f0d0063;

  public static final int fragment_new_shopping_list = 0x7f0d0064;

  public static final int fragment_new_shopping_list_item = 0x7f0d0065;

  public static final int fragment_patient_consent_step = 0x7f0d0066;

  public static final int fragment_patient_conversations = 0x7f0d0067;

  public static final int fragment_patient_dashboard_widgets = 0x7f0d0068;

  public static final int fragment_patient_info = 0x7f0d0069;

  public static final int fragment_patient_menu = 0x7f0d006a;

  public static final int fragment_patients = 0x7f0d006b;

  public static final int fragment_professional_appointments = 0x7f0d006c;

  public static final int fragment_professional_conversations = 0x7f0d006d;

  public static final int fragment_progress_step = 0x7f0d006e;

  public static final int fragment_recipe = 0x7f0d006f;

  public static final int fragment_recipe_information = 0x7f0d0070;

  public static final int fragment_recipe_preparation_steps = 0x7f0d0071;

  public static final int fragment_recommendations = 0x7f0d0072;

  public static final int fragment_shopping_list = 0x7f0d0073;

  public static final int fragment_shopping_lists = 0x7f0d0074;

  public static final int include_default_empty_draft_meal_plan = 0x7f0d0077;

  public static final int include_mivemex_care_challenges_event_challenges = 0x7f0d0078;

  public static final int include_mivemex_care_challenges_recurring_community_challenge =
      0x7f0d0079;

  public static final int include_mivemex_care_challenges_recurring_community_challenge_content =
      0x7f0d007a;

  public static final int include_mivemex_care_challenges_weekly_star_challenge = 0x7f0d007b;

  public static final int include_mivemex_care_challenges_weekly_star_challenge_details_stats =
      0x7f0d007c;

  public static final int include_mivemex_care_challenges_weekly_star_challenge_star_graph =
      0x7f0d007d;

  public static final int include_mivemex_care_challenges_weekly_star_challenge_weekly_stats =
      0x7f0d007e;

  public static final int include_mivemex_care_empty_draft_meal_plan = 0x7f0d007f;

  public static final int include_mivemex_care_ticket_challenges = 0x7f0d0080;

  public static final int include_mivemex_care_ticket_challenges_content = 0x7f0d0081;

  public static final int info_field_with_icon = 0x7f0d0082;

  public static final int item_challenge_participant = 0x7f0d0083;

  public static final int item_challenge_participants_empty = 0x7f0d0084;

  public static final int item_challenge_participants_header = 0x7f0d0085;

  public static final int item_country = 0x7f0d0086;

  public static final int item_daily_fitness_patient_dashboard_widget = 0x7f0d0087;

  public static final int item_dashboard_widget_appointment_related_company_has_no_free_appointments =
      0x7f0d0088;

  public static final int item_dashboard_widget_appointment_related_pending_first_appointment =
      0x7f0d0089;

  /**
   * The longest name still maps to an ordinary entry, 0x008a or 138; name length has no bearing on
   * the value.
   */
  public static final int item_dashboard_widget_appointment_related_professional_recommendations_patient_dashboard_widget =
      0x7f0d008a;

  public static final int item_dashboard_widget_news = 0x7f0d008b;

  public static final int item_dashboard_widget_mivemex_care_appointment = 0x7f0d008c;

  public static final int item_draft_meal = 0x7f0d008d;

  public static final int item_draft_meal_component_item = 0x7f0d008e;

  public static final int item_draft_meal_component_separator = 0x7f0d008f;

  public static final int item_draft_meal_component_type = 0x7f0d0090;

  public static final int item_draft_meal_component_type_separator = 0x7f0d0091;

  public static final int item_dropdown = 0x7f0d0092;

  public static final int item_empty_professional_conversations = 0x7f0d0093;

  public static final int item_event_challenge = 0x7f0d0094;

  public static final int item_event_challenge_content = 0x7f0d0095;

  public static final int item_field_water_intake_log = 0x7f0d0096;

  public static final int item_food_diary_meal_patient_dashboard_widget = 0x7f0d0097;

  public static final int item_food_diary_patient_dashboard_widget = 0x7f0d0098;

  public static final int item_food_diary_see_all_patient_dashboard_widget = 0x7f0d0099;

  public static final int item_forbidden_food = 0x7f0d009a;

  public static final int item_meal_information_field = 0x7f0d009b;

  public static final int item_measurement = 0x7f0d009c;

  public static final int item_measurement_category_with_last_measurements = 0x7f0d009d;

  public static final int item_measurement_type_details_info = 0x7f0d009e;

  public static final int item_measurement_type_with_last_measurement = 0x7f0d009f;

  public static final int item_new_shopping_list_automatic_number_of_weeks = 0x7f0d00a0;

  public static final int item_news_card = 0x7f0d00a1;

  public static final int item_next_appointment_patient_dashboard_widget = 0x7f0d00a2;

  public static final int item_next_generic_goal_highlight = 0x7f0d00a3;

  public static final int item_next_measurement_goal_highlight = 0x7f0d00a4;

  public static final int item_patient_conversation = 0x7f0d00a5;

  public static final int item_patient_menu_entry_appointment_related_available_widget = 0x7f0d00a6;

  public static final int item_patient_menu_entry_appointment_related_company_has_no_free_appointments =
      0x7f0d00a7;

  public static final int item_patient_menu_entry_appointment_related_pending_first_appointment =
      0x7f0d00a8;

  public static final int item_patient_menu_entry_b2b2c_subscription_status = 0x7f0d00a9;

  public static final int item_patient_menu_entry_category = 0x7f0d00aa;

  public static final int item_patient_menu_entry_default = 0x7f0d00ab;

  public static final int item_patient_menu_entry_personal_info = 0x7f0d00ac;

  public static final int item_patient_result = 0x7f0d00ad;

  public static final int item_patients_footer = 0x7f0d00ae;

  public static final int item_physical_activity_log = 0x7f0d00af;

  public static final int item_professional_appointment = 0x7f0d00b0;

  public static final int item_professional_appointment_separator = 0x7f0d00b1;

  public static final int item_professional_appointments_footer = 0x7f0d00b2;

  public static final int item_professional_appointments_mode = 0x7f0d00b3;

  public static final int item_professional_conversation = 0x7f0d00b4;

  public static final int item_professional_conversations_footer = 0x7f0d00b5;

  public static final int item_professional_conversations_mode = 0x7f0d00b6;

  public static final int item_professional_recommendation_widget = 0x7f0d00b7;

  public static final int item_recipe = 0x7f0d00b8;

  public static final int item_recipe_basic_information = 0x7f0d00b9;

  public static final int item_recipe_component = 0x7f0d00ba;

  public static final int item_recipe_preparation_step = 0x7f0d00bb;

  public static final int item_recycler_view_separator = 0x7f0d00bc;

  public static final int item_search_more_patients = 0x7f0d00bd;

  public static final int item_search_patients = 0x7f0d00be;

  public static final int item_search_physical_activities_empty_results = 0x7f0d00bf;

  public static final int item_search_physical_activity_category = 0x7f0d00c0;

  public static final int item_search_physical_activity_header = 0x7f0d00c1;

  public static final int item_search_physical_activity_result = 0x7f0d00c2;

  public static final int item_shopping_list = 0x7f0d00c3;

  public static final int item_shopping_list_item = 0x7f0d00c4;

  public static final int item_ticket_challenge_patient_dashboard_widget = 0x7f0d00c5;

  public static final int item_water_intake_patient_dashboard_widget = 0x7f0d00c6;

  public static final int item_workout_streak = 0x7f0d00c7;

  public static final int list_item_grid_tag = 0x7f0d00c8;

  /**
   * A wide jump follows here, 0x00c8 (200) to 0x0105 (261), so the entries of this class do not
   * form one dense range.
   */
  public static final int message_summary_item = 0x7f0d0105;

  public static final int patient_dialog_title = 0x7f0d0139;

  public static final int patient_recipient_chat_message = 0x7f0d013a;

  public static final int patient_sender_chat_message = 0x7f0d013b;

  public static final int physical_activity_completed_goal_dialog = 0x7f0d013c;

  public static final int professional_recipient_chat_message = 0x7f0d013d;

  public static final int professional_sender_chat_message = 0x7f0d013e;

  /**
   * The shimmer_ layouts are distinct entries from the measurement and shopping list layouts whose
   * names they echo; swapping one constant for the other inflates a different layout.
   */
  public static final int shimmer_measurement = 0x7f0d0142;

  public static final int shimmer_shopping_list = 0x7f0d0143;

  public static final int shimmer_shopping_list_item = 0x7f0d0144;

  public static final int view_basic_task_widget_button = 0x7f0d0146;

  public static final int view_drawer_account_header = 0x7f0d0147;

  public static final int view_measurement_chart_point = 0x7f0d0148;

  public static final int view_next_appointment_widget_action_button = 0x7f0d0149;

  public static final int view_next_appointment_widget_confirmation_chip = 0x7f0d014a;

  public static final int view_mivemex_care_challenge_goals = 0x7f0d014b;

  public static final int view_mivemex_care_challenge_progress = 0x7f0d014c;

  public static final int view_mivemex_care_goal_label = 0x7f0d014d;

  public static final int view_other_task_widget_button = 0x7f0d014f;

  public static final int view_physical_activity_stats = 0x7f0d0150;

  public static final int view_physical_activity_week_workouts = 0x7f0d0151;

  public static final int view_ticket_widget_progress_horizontal = 0x7f0d0152;

  public static final int view_water_intake_widget_button = 0x7f0d0153;

  /**
   * Highest entry here is 0x0154, 340 decimal; the IDs in this class lie between 0x7f0d001c and
   * 0x7f0d0154, though not every value in between appears.
   */
  public static final int view_water_intake_widget_progress_horizontal = 0x7f0d0154;
}
