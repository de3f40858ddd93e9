package co.torravel.mivemex;

public final class R {
  public static final class array {
    public static final int dialog_message_options = 2130903040;

    public static final int notification_preference_water_intake_notification_status_summary = 2130903041;

    public static final int tlcDefTickLabelFormats = 2130903042;
  }

  public static final class attr {
    public static final int agv_circle_gap = 2130968620;

    public static final int agv_icon_src = 2130968621;

    public static final int agv_inner_overflow_progress_color = 2130968622;

    public static final int agv_inner_progress = 2130968623;

    public static final int agv_inner_progress_color = 2130968624;

    public static final int agv_inner_progress_max = 2130968625;

    public static final int agv_inner_track_color = 2130968626;

    public static final int agv_outer_overflow_progress_color = 2130968627;

    public static final int agv_outer_progress = 2130968628;

    public static final int agv_outer_progress_color = 2130968629;

    public static final int agv_outer_progress_max = 2130968630;

    public static final int agv_outer_track_color = 2130968631;

    public static final int agv_stroke_width = 2130968632;

    public static final int btwb_alpha = 2130968751;

    public static final int btwb_icon_src = 2130968752;

    public static final int btwb_number_ticket = 2130968753;

    public static final int btwb_ticket_goal = 2130968754;

    public static final int btwb_title = 2130968755;

    public static final int cg_individual_goal_enabled = 2130968793;

    public static final int cp_individual_goal_enabled = 2130968981;

    public static final int gl_goal = 2130969203;

    public static final int gl_value = 2130969204;

    public static final int nawab_icon_background = 2130969915;

    public static final int nawab_icon_src = 2130969916;

    public static final int nawab_icon_tint = 2130969917;

    public static final int nawab_title = 2130969918;

    public static final int nawcc_icon = 2130969919;

    public static final int nawcc_icon_tint = 2130969920;

    public static final int nawcc_text = 2130969921;

    public static final int nawcc_text_color = 2130969922;

    public static final int mivemexChallengeGoalsView = 2130969937;

    public static final int otwb_alpha = 2130969958;

    public static final int otwb_icon_src = 2130969959;

    public static final int otwb_number_ticket = 2130969960;

    public static final int otwb_ticket_goal = 2130969961;

    public static final int otwb_title = 2130969962;

    public static final int pasw_illustration_src = 2130969982;

    public static final int pasw_title_plural = 2130969983;

    public static final int pasw_value = 2130969984;

    public static final int wiwb_icon_src = 2130970425;

    public static final int wiwb_title = 2130970426;
  }

  public static final class bool {
    public static final int professional_recommendation_carousel_full_width = 2131034119;

    public static final int tlcDefAnimateCursorTransition = 2131034121;

    public static final int tlcDefPlaySelectionSoundEffect = 2131034123;

    public static final int translucent_dialog = 2131034125;

    public static final int uses_cleartext_traffic = 2131034126;
  }

  public static final class color {
    public static final int appointment_canceled_red = 2131099678;

    public static final int appointment_confirmed_green = 2131099679;

    public static final int appointment_unconfirmed_orange = 2131099680;

    public static final int as_planned_background_alpha_color = 2131099681;

    public static final int as_planned_background_color = 2131099682;

    public static final int changed_background_alpha_color = 2131099713;

    public static final int changed_background_color = 2131099714;

    public static final int confirmed_icon_color = 2131099731;

    public static final int connect_with_fit_icon_tint_selector = 2131099732;

    public static final int connect_with_fit_text_color_selector = 2131099733;

    public static final int conversation_date_chip_background_color = 2131099734;

    public static final int dashboard_bottom_navigation_icon_ripple = 2131099735;

    public static final int dashboard_bottom_navigation_icon_tint = 2131099736;

    public static final int fab_fifth_option = 2131099783;

    public static final int fab_first_option = 2131099784;

    public static final int fab_fourth_option = 2131099785;

    public static final int fab_menu_color = 2131099786;

    public static final int fab_second_option = 2131099787;

    public static final int fab_third_option = 2131099788;

    public static final int icon_background = 2131099812;

    public static final int include_mivemex_care_ticket_challenges_button_card_default_color = 2131099813;

    public static final int login_button = 2131099814;

    public static final int meal_changed_stroke_color = 2131100723;

    public static final int meal_planned_stroke_color = 2131100724;

    public static final int meal_planned_text_color = 2131100725;

    public static final int meal_skipped_stroke_color = 2131100726;

    public static final int meal_skipped_text_color = 2131100727;

    public static final int notification_icon_color = 2131100785;

    public static final int mivemex_care_challenges_component_challenges_goal_background_color = 2131100806;

    public static final int mivemex_care_challenges_component_progress_background_color = 2131100807;

    public static final int mivemex_care_challenges_recurring_challenge_join_button_background = 2131100808;

    public static final int overlay_bg_10 = 2131100892;

    public static final int overlay_bg_50 = 2131100893;

    public static final int patient_dashboard_widget_draft_meal_header_subtitle_background_color_selector = 2131100894;

    public static final int patient_dashboard_widget_food_diary_meal_card_background_color_selector = 2131100895;

    public static final int patient_dashboard_widget_food_diary_meal_card_time_background_color_selector = 2131100896;

    public static final int patient_dashboard_widget_next_appointment_action_background_color_selector = 2131100897;

    public static final int patient_dashboard_widget_next_appointment_scheduling_status_background_color_selector = 2131100898;

    public static final int patient_dashboard_widget_physical_activity_status_title_color = 2131100899;

    public static final int patient_dashboard_widget_physical_activity_week_summary_title_color = 2131100900;

    public static final int primary = 2131100901;

    public static final int primary_dark = 2131100902;

    public static final int primary_light = 2131100905;

    public static final int primary_lighter = 2131100906;

    public static final int professional_review_comment_input_stroke_selector = 2131100913;

    public static final int recipient_chat_message_confirm_appointment_text_color = 2131100916;

    public static final int secondary = 2131100928;

    public static final int secondary_light = 2131100929;

    public static final int skipped_background_alpha_color = 2131100934;

    public static final int skipped_background_color = 2131100935;

    public static final int toggle_ripple_color = 2131100945;

    public static final int toggle_state_color = 2131100946;

    public static final int toggle_text_color = 2131100947;

    public static final int upload_patient_photo_button_ripple = 2131100951;

    public static final int water_intake_widget_progress_background = 2131100954;

    public static final int water_widget_more_icon_color_selector = 2131100955;

    public static final int water_widget_more_text_color_selector = 2131100956;
  }
}
