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
    public static final int statusBarColor = 2131100957;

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

    public static final class string {
        public static final int in_app_update_action_title = 2132018713;
        public static final int in_app_update_snackbar_title = 2132018714;
        public static final int date_format_word_for = 2132018715;
        public static final int date_format_word_at = 2132018716;
        public static final int today = 2132018717;
        public static final int yesterday = 2132018718;
        public static final int date_tomorrow = 2132018719;
        public static final int about_me = 2132017179;
        public static final int achieve_medals = 2132017180;
        public static final int active_mins = 2132017181;
        public static final int activity_account_session_btn_sign_in = 2132017182;
        public static final int activity_account_session_dialog_signing_in = 2132017183;
        public static final int activity_account_session_img_logo = 2132017184;
        public static final int activity_account_session_title = 2132017185;
        public static final int activity_conversation_image_chooser = 2132017186;
        public static final int activity_conversation_message_hint = 2132017187;
        public static final int activity_conversation_mode_read_only = 2132017188;
        public static final int activity_conversation_status_failed = 2132017189;
        public static final int activity_conversation_status_sending = 2132017190;
        public static final int activity_conversation_status_sent = 2132017191;
        public static final int activity_conversation_subject_hint = 2132017192;
        public static final int activity_create_food_diary_meal_time_hint = 2132017193;
        public static final int activity_create_food_diary_meal_title = 2132017194;
        public static final int activity_create_food_diary_meal_type_hint = 2132017195;
        public static final int activity_edit_food_diary_meal_component_choose_hint = 2132017196;
        public static final int activity_edit_food_diary_meal_component_choose_measure = 2132017197;
        public static final int activity_edit_food_diary_meal_component_choosen_hint = 2132017198;
        public static final int activity_edit_food_diary_meal_component_invalid_fields_error = 2132017199;
        public static final int activity_edit_food_diary_meal_component_measure_hint = 2132017200;
        public static final int activity_edit_food_diary_meal_component_multiple_choices = 2132017201;
        public static final int activity_edit_food_diary_meal_component_not_eaten = 2132017202;
        public static final int activity_edit_food_diary_meal_component_quantity_hint = 2132017203;
        public static final int activity_edit_food_diary_meal_component_title_add = 2132017204;
        public static final int activity_edit_food_diary_meal_component_title_edit = 2132017205;
        public static final int activity_food_diary_title = 2132017206;
        public static final int activity_food_search_history = 2132017207;
        public static final int activity_food_search_query_search = 2132017208;
        public static final int activity_food_search_results_text = 2132017209;
        public static final int activity_food_search_title = 2132017210;
        public static final int activity_measurements_item_patient_title = 2132017211;
        public static final int activity_measurements_item_professional_title = 2132017212;
        public static final int activity_measurements_new_measure_date_title = 2132017213;
        public static final int activity_measurements_new_measure_value_hint = 2132017214;
        public static final int activity_measurements_new_measure_value_title = 2132017215;
        public static final int activity_measurements_types_label = 2132017216;
        public static final int activity_patient_dashboard_title = 2132017217;
        public static final int activity_patient_page_dashboard = 2132017218;
        public static final int activity_patient_page_food_diary = 2132017219;
        public static final int activity_patient_page_meal_plan = 2132017220;
        public static final int activity_patient_page_measurements = 2132017221;
        public static final int activity_patient_page_messages = 2132017222;
        public static final int activity_patient_page_physical_activity = 2132017223;
        public static final int activity_patient_page_recommendations = 2132017224;
        public static final int activity_patient_page_shopping_lists = 2132017225;
        public static final int activity_patient_page_water_intake = 2132017226;
        public static final int activity_patient_profile_title = 2132017227;
        public static final int activity_physical_activities = 2132017228;
        public static final int activity_physical_activities_current_week = 2132017229;
        public static final int activity_physical_activities_interval_between_weeks = 2132017230;
        public static final int activity_physical_activity_record_hint_distance = 2132017231;
        public static final int activity_physical_activity_record_hint_duration = 2132017232;
        public static final int activity_physical_activity_record_hint_energy = 2132017233;
        public static final int activity_physical_activity_record_hint_physical = 2132017234;
        public static final int activity_physical_activity_record_log_error_submit = 2132017235;
        public static final int activity_physical_activity_record_log_saved = 2132017236;
        public static final int activity_physical_activity_record_log_updated = 2132017237;
        public static final int activity_physical_activity_record_title = 2132017238;
        public static final int activity_physical_activity_search_title = 2132017239;
        public static final int activity_physical_search_header_all_activities = 2132017240;
        public static final int activity_physical_search_quick_access = 2132017241;
        public static final int activity_physical_search_result_empty = 2132017242;
        public static final int activity_preferences = 2132017243;
        public static final int activity_professional_dashboard_title = 2132017244;
        public static final int activity_professional_page_appointments = 2132017245;
        public static final int activity_professional_page_messages = 2132017246;
        public static final int activity_professional_page_patients = 2132017247;
        public static final int activity_professional_profile_title = 2132017248;
        public static final int activity_recipe_page_information_title = 2132017249;
        public static final int activity_recipe_page_preparation_title = 2132017250;
        public static final int activity_recipe_removed = 2132017251;
        public static final int activity_record_water_intake_drink_quantity = 2132017252;
        public static final int activity_record_water_intake_error_greater_that_zero = 2132017253;
        public static final int activity_record_water_intake_error_max_value = 2132017254;
        public static final int activity_record_water_intake_hour_hint = 2132017255;
        public static final int activity_record_water_intake_quick_record = 2132017256;
        public static final int activity_record_water_intake_saved = 2132017257;
        public static final int activity_record_water_intake_updated = 2132017258;
        public static final int activity_record_water_intake_water_record = 2132017259;
        public static final int activity_record_weight_error_empty_value = 2132017260;
        public static final int activity_record_weight_error_time_in_future = 2132017261;
        public static final int activity_record_weight_saved = 2132017262;
        public static final int activity_update_food_diary_meal_add_food = 2132017263;
        public static final int activity_update_food_diary_meal_delete_meal_dialog_content = 2132017264;
        public static final int activity_update_food_diary_meal_delete_meal_dialog_title = 2132017265;
        public static final int activity_update_food_diary_meal_discard_dialog_content = 2132017266;
        public static final int activity_update_food_diary_meal_more_options_dialog_delete_meal = 2132017267;
        public static final int activity_update_food_diary_meal_more_options_dialog_description = 2132017268;
        public static final int activity_update_food_diary_meal_more_options_dialog_not_followed = 2132017269;
        public static final int activity_update_food_diary_meal_more_options_dialog_restore_original = 2132017270;
        public static final int activity_update_food_diary_meal_more_options_dialog_title = 2132017271;
        public static final int activity_update_food_diary_meal_more_options_dialog_update_time = 2132017272;
        public static final int activity_update_food_diary_meal_no_changes_dialog_description_no_changes = 2132017273;
        public static final int activity_update_food_diary_meal_no_changes_dialog_description_no_foods = 2132017274;
        public static final int activity_update_food_diary_meal_no_changes_dialog_followed = 2132017275;
        public static final int activity_update_food_diary_meal_no_changes_dialog_not_followed = 2132017276;
        public static final int activity_update_food_diary_meal_no_changes_dialog_title_empty = 2132017277;
        public static final int activity_update_food_diary_meal_no_changes_dialog_title_save = 2132017278;
        public static final int activity_update_food_diary_meal_remove_description = 2132017279;
        public static final int activity_update_food_diary_meal_remove_food = 2132017280;
        public static final int activity_water_intake_description = 2132017281;
        public static final int activity_water_intake_goal_description = 2132017282;
        public static final int add_member = 2132017283;
        public static final int add_profile_photo = 2132017284;
        public static final int administrative_division_title_us = 2132017285;
        public static final int all_mivemex_perks = 2132017286;
        public static final int allow_notifications_in_settings = 2132017287;
        public static final int app_link_host = 2132017290;
        public static final int application_name = 2132017292;
        public static final int appointment_action_cancel = 2132017293;
        public static final int appointment_action_confirm = 2132017294;
        public static final int appointment_action_pay = 2132017295;
        public static final int appointment_cancel_alert_message = 2132017296;
        public static final int appointment_date = 2132017297;
        public static final int appointment_notification_confirmed = 2132017298;
        public static final int appointment_notification_title = 2132017299;
        public static final int appointment_notification_unconfirmed = 2132017300;
        public static final int appointment_payment_title = 2132017301;
        public static final int appointment_request = 2132017302;
        public static final int appointment_request_email_confirmation_toast_action = 2132017303;
        public static final int appointment_request_email_confirmation_toast_description = 2132017304;
        public static final int appointment_request_email_confirmation_toast_instructions_already_sent = 2132017305;
        public static final int appointment_request_email_confirmation_toast_instructions_success = 2132017306;
        public static final int appointment_request_expired_description = 2132017307;
        public static final int appointment_request_expired_email_confirmed_description = 2132017308;
        public static final int appointment_request_expired_title = 2132017309;
        public static final int appointment_request_will_expire_description = 2132017310;
        public static final int appointment_request_will_expire_title = 2132017311;
        public static final int appointment_scheduling_anticipated = 2132017312;
        public static final int appointment_scheduling_canceled = 2132017313;
        public static final int appointment_scheduling_confirmed = 2132017314;
        public static final int appointment_scheduling_deleted = 2132017315;
        public static final int appointment_scheduling_not_confirmed = 2132017316;
        public static final int appointment_scheduling_pending_payment = 2132017317;
        public static final int appointment_scheduling_postponed = 2132017318;
        public static final int appointment_scheduling_unconfirmed = 2132017319;
        public static final int appointment_time = 2132017320;
        public static final int appointment_uncancellable_alert_title = 2132017321;
        public static final int appointment_videoconference_notification_text = 2132017322;
        public static final int appointment_videoconference_notification_title = 2132017323;
        public static final int appointments_are_member_exclusive = 2132017324;
        public static final int appointments_notifications_channel_description = 2132017325;
        public static final int available_practitioners = 2132017326;
        public static final int awesome = 2132017327;
        public static final int b2b2c_limited_appointment_available_description_100_66 = 2132017328;
        public static final int b2b2c_limited_appointment_available_description_32_0 = 2132017329;
        public static final int b2b2c_limited_appointment_available_description_33_65 = 2132017330;
        public static final int b2b2c_limited_appointment_available_title_100_66 = 2132017331;
        public static final int b2b2c_limited_appointment_available_title_32_0 = 2132017332;
        public static final int b2b2c_limited_appointment_available_title_33_65 = 2132017333;
        public static final int b2b2c_limited_appointment_unavailable_description = 2132017334;
        public static final int b2b2c_limited_appointment_unavailable_title = 2132017335;
        public static final int back = 2132017336;
        public static final int become_a_member = 2132017337;
        public static final int become_a_member_again = 2132017338;
        public static final int best_for_you = 2132017339;
        public static final int bonus_tasks = 2132017340;
        public static final int bottom_bar_plus_floating_action_button_send_message = 2132017341;
        public static final int bottom_bar_plus_floating_action_new_meal = 2132017342;
        public static final int bottom_bar_plus_floating_action_record_physical_activity = 2132017343;
        public static final int bottom_bar_plus_floating_action_record_water_intake = 2132017344;
        public static final int bottom_bar_plus_floating_action_record_weight = 2132017345;
        public static final int brand_discovery_source_ads = 2132017352;
        public static final int brand_discovery_source_blog_news = 2132017353;
        public static final int brand_discovery_source_event = 2132017354;
        public static final int brand_discovery_source_marketplace = 2132017355;
        public static final int brand_discovery_source_marketplace_found = 2132017356;
        public static final int brand_discovery_source_marketplace_search = 2132017357;
        public static final int brand_discovery_source_other = 2132017358;
        public static final int brand_discovery_source_referral = 2132017359;
        public static final int brand_discovery_source_search_engines = 2132017360;
        public static final int brand_discovery_source_social_media = 2132017361;
        public static final int brand_discovery_source_webinar = 2132017362;
        public static final int but_dont_give_up_will_help_you = 2132017363;
        public static final int campaign_notifications_channel_description = 2132017371;
        public static final int cancel_appointment = 2132017372;
        public static final int cant_share_more_than_x_photos = 2132017373;
        public static final int card_archive_toggle_archived_button_text = 2132017374;
        public static final int card_archive_toggle_normal_button_text = 2132017375;
        public static final int card_conversation_message_file_received = 2132017376;
        public static final int card_conversation_message_file_sent = 2132017377;
        public static final int card_fit_title = 2132017378;
        public static final int card_food_diary_meal_button_info = 2132017379;
        public static final int card_food_diary_meal_choices_empty = 2132017380;
        public static final int card_food_diary_meal_comments_description = 2132017381;
        public static final int card_food_diary_meal_comments_title = 2132017382;
        public static final int card_food_diary_meal_header_subtitle = 2132017383;
        public static final int card_food_diary_meal_image_description = 2132017384;
        public static final int card_food_diary_meal_image_dialog_change = 2132017385;
        public static final int card_food_diary_meal_image_dialog_delete = 2132017386;
        public static final int card_food_diary_meal_image_title = 2132017387;
        public static final int card_forbidden_foods_description = 2132017388;
        public static final int card_forbidden_foods_title = 2132017389;
        public static final int card_goals_action_more = 2132017390;
        public static final int card_goals_description = 2132017391;
        public static final int card_goals_title = 2132017392;
        public static final int card_information_conversations_message = 2132017393;
        public static final int card_information_recipe_information_message = 2132017394;
        public static final int card_information_recommendations_message = 2132017395;
        public static final int card_next_appointment_now_title = 2132017396;
        public static final int card_next_appointment_title = 2132017397;
        public static final int card_physical_activity_logs_empty = 2132017398;
        public static final int card_preparation_step_empty = 2132017399;
        public static final int card_recipe_information_duration = 2132017400;
        public static final int card_recipe_information_final_weight = 2132017401;
        public static final int card_recipe_information_preparation = 2132017402;
        public static final int card_recipe_information_title = 2132017403;
        public static final int card_recipe_information_yield_per_portion = 2132017404;
        public static final int card_recommendations_description = 2132017405;
        public static final int card_recommendations_title = 2132017406;
        public static final int card_search_bar_hint = 2132017407;
        public static final int card_search_more_text = 2132017408;
        public static final int card_validate_meals_last_item_see_all_button = 2132017409;
        public static final int card_validate_meals_last_item_title = 2132017410;
        public static final int card_validate_meals_planned_button = 2132017411;
        public static final int card_validate_meals_skipped_button = 2132017412;
        public static final int card_validate_meals_title = 2132017413;
        public static final int card_water_intake_see_all_water_logs = 2132017414;
        public static final int card_water_intake_title = 2132017415;
        public static final int card_water_intake_with_goal_description = 2132017416;
        public static final int card_water_intake_with_goal_empty_description = 2132017417;
        public static final int card_water_intake_with_goal_reached_description = 2132017418;
        public static final int card_with_ingredients_message = 2132017419;
        public static final int card_with_ingredients_title = 2132017420;
        public static final int categories = 2132017421;
        public static final int challenge_completed = 2132017422;
        public static final int challenge_goal_type_active_minutes = 2132017423;
        public static final int challenge_goal_type_steps = 2132017424;
        public static final int challenge_goals_community_prefix = 2132017425;
        public static final int challenge_goals_community_sufix = 2132017426;
        public static final int challenge_goals_individual_prefix = 2132017427;
        public static final int challenge_goals_title = 2132017428;
        public static final int challenge_notifications = 2132017429;
        public static final int challenge_notifications_summary_disabled = 2132017430;
        public static final int challenge_notifications_summary_enabled = 2132017431;
        public static final int challenges = 2132017432;
        public static final int change_email_address = 2132017433;
        public static final int choose_professional_notification_allergies_content = 2132017437;
        public static final int choose_professional_notification_allergies_title = 2132017438;
        public static final int choose_professional_notification_bloating_content = 2132017439;
        public static final int choose_professional_notification_bloating_title = 2132017440;
        public static final int choose_professional_notification_cholesterol_content = 2132017441;
        public static final int choose_professional_notification_cholesterol_title = 2132017442;
        public static final int choose_professional_notification_concentration_content = 2132017443;
        public static final int choose_professional_notification_concentration_title = 2132017444;
        public static final int choose_professional_notification_constipation_content = 2132017445;
        public static final int choose_professional_notification_constipation_title = 2132017446;
        public static final int choose_professional_notification_default_content = 2132017447;
        public static final int choose_professional_notification_default_title = 2132017448;
        public static final int choose_professional_notification_diabetes_content = 2132017449;
        public static final int choose_professional_notification_diabetes_title = 2132017450;
        public static final int choose_professional_notification_hypertension_content = 2132017451;
        public static final int choose_professional_notification_hypertension_title = 2132017452;
        public static final int choose_professional_notification_lack_of_energy_content = 2132017453;
        public static final int choose_professional_notification_lack_of_energy_title = 2132017454;
        public static final int choose_professional_notification_sleep_content = 2132017455;
        public static final int choose_professional_notification_sleep_title = 2132017456;
        public static final int choose_professional_notification_sports_performance_content = 2132017457;
        public static final int choose_professional_notification_sports_performance_title = 2132017458;
        public static final int choose_professional_notification_time_effort_content = 2132017459;
        public static final int choose_professional_notification_time_effort_title = 2132017460;
        public static final int choose_professional_notification_weight_control_or_eating_disorders_content = 2132017461;
        public static final int choose_professional_notification_weight_control_or_eating_disorders_title = 2132017462;
        public static final int client_reviews = 2132017464;
        public static final int clients_of_practitioners = 2132017465;
        public static final int code = 2132017468;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2132017469;
        public static final int comments = 2132017470;
        public static final int company_name = 2132017490;
        public static final int company_not_member_of_mivemex_care = 2132017491;
        public static final int complete_at_least_one_of_your_daily_goals = 2132017492;
        public static final int confirm = 2132017493;
        public static final int confirm_email_information_description = 2132017494;
        public static final int confirm_email_information_title = 2132017495;
        public static final int confirm_the_following_changes = 2132017496;
        public static final int confirm_your_email_title = 2132017497;
        public static final int confirmed_my_email = 2132017498;
        public static final int congratulations_daily_goal_reached_template_1 = 2132017499;
        public static final int congratulations_daily_goal_reached_template_2 = 2132017500;
        public static final int congratulations_daily_goal_reached_template_3 = 2132017501;
        public static final int congratulations_weekly_goal_reached_template_1 = 2132017502;
        public static final int congratulations_weekly_goal_reached_template_2 = 2132017503;
        public static final int congratulations_weekly_goal_reached_template_3 = 2132017504;
        public static final int connect_app = 2132017505;
        public static final int contact_us = 2132017506;
        public static final int cooking_your_first_appointment = 2132017507;
        public static final int copied_to_clipboard = 2132017508;
        public static final int could_not_find_teammates = 2132017510;
        public static final int daily_tasks = 2132017511;
        public static final int dashboard_menu = 2132017512;
        public static final int deel_company_name = 2132017513;
        public static final int default_notification_channel_id = 2132017516;
        public static final int default_web_client_id = 2132017518;
        public static final int delta_air_lines_company_name = 2132017532;
        public static final int dialog_activity_recognition_permission_description = 2132017534;
        public static final int dialog_activity_recognition_permission_title = 2132017535;
        public static final int dialog_alert_must_accept_privacy_policy_description = 2132017536;
        public static final int dialog_alert_must_accept_privacy_policy_title = 2132017537;
        public static final int dialog_archive_button = 2132017538;
        public static final int dialog_archive_conversation_message = 2132017539;
        public static final int dialog_archive_conversation_title = 2132017540;
        public static final int dialog_archive_negative_button = 2132017541;
        public static final int dialog_camera_permission_needed = 2132017542;
        public static final int dialog_choose_photo_option = 2132017543;
        public static final int dialog_conversation_on_back_title = 2132017544;
        public static final int dialog_gallery_permission_needed = 2132017545;
        public static final int dialog_goals_header_subtitle = 2132017546;
        public static final int dialog_goals_header_title = 2132017547;
        public static final int dialog_goals_title_finished = 2132017548;
        public static final int dialog_message_retry_title = 2132017549;
        public static final int dialog_not_member_description = 2132017550;
        public static final int dialog_not_member_title = 2132017551;
        public static final int dialog_patient_consent_back = 2132017552;
        public static final int dialog_physical_activity_completed_goal_description = 2132017553;
        public static final int dialog_physical_activity_completed_goal_title = 2132017554;
        public static final int dialog_post_exact_alarm_permission_body = 2132017555;
        public static final int dialog_post_exact_alarm_permission_title = 2132017556;
        public static final int dialog_recipe_header_title = 2132017557;
        public static final int dialog_subscription_button = 2132017558;
        public static final int dialog_subscription_description = 2132017559;
        public static final int dialog_subscription_title = 2132017560;
        public static final int dialog_take_photo_option = 2132017561;
        public static final int dialog_time_range_end_date = 2132017562;
        public static final int dialog_time_range_start_date = 2132017563;
        public static final int dialog_title_discard_changes = 2132017564;
        public static final int dialog_unarchive_button = 2132017565;
        public static final int dialog_unarchive_conversation_message = 2132017566;
        public static final int dialog_unarchive_conversation_title = 2132017567;
        public static final int dietitian_practitioner = 2132017568;
        public static final int dietitian_works_with_mivemex = 2132017569;
        public static final int discount_follow_up_appointments = 2132017570;
        public static final int dividing_slash = 2132017571;
        public static final int dont_have_an_account = 2132017572;
        public static final int dont_stop_your_healthy_journey_enjoy_being_part_of_family = 2132017573;
        public static final int dont_worry_you_can_submit = 2132017574;
        public static final int drawer_no_recipes_available = 2132017575;
        public static final int drawer_option_appointments = 2132017576;
        public static final int drawer_option_logout = 2132017577;
        public static final int drawer_option_patient_profile = 2132017578;
        public static final int drawer_option_patients = 2132017579;
        public static final int drawer_option_professional_information = 2132017580;
        public static final int drawer_option_recipes = 2132017581;
        public static final int drawer_option_settings = 2132017582;
        public static final int drawer_option_sync = 2132017583;
        public static final int drawer_separator_information = 2132017584;
        public static final int drawer_separator_recent = 2132017585;
        public static final int drawer_separator_settings = 2132017586;
        public static final int earn_tickets_description_enter_challenge = 2132017588;
        public static final int earn_tickets_description_level_up = 2132017589;
        public static final int earn_tickets_description_max_level_end = 2132017590;
        public static final int earn_tickets_description_max_level_start = 2132017591;
        public static final int earn_tickets_description_start = 2132017592;
        public static final int edenred_pt_company_name = 2132017593;
        public static final int edit_food_diary_meal_component_header_title_swap = 2132017594;
        public static final int email = 2132017595;
        public static final int email_address_is_already_taken = 2132017596;
        public static final int email_already_registered = 2132017597;
        public static final int email_copied_to_clipboard = 2132017598;
        public static final int email_not_part_of_this_company = 2132017599;
        public static final int empty_archived_conversations_message = 2132017600;
        public static final int empty_challenges_description = 2132017601;
        public static final int empty_challenges_title = 2132017602;
        public static final int empty_conversations_archived_subtitle = 2132017603;
        public static final int empty_conversations_archived_title = 2132017604;
        public static final int empty_conversations_message = 2132017605;
        public static final int empty_meal_plan_default_body = 2132017606;
        public static final int empty_meal_plan_default_description = 2132017607;
        public static final int empty_meal_plan_default_title = 2132017608;
        public static final int empty_open_conversations_message = 2132017609;
        public static final int empty_open_conversations_subtitle = 2132017610;
        public static final int empty_open_conversations_title = 2132017611;
        public static final int empty_patient_conversations_subtitle = 2132017612;
        public static final int empty_patient_conversations_title = 2132017613;
        public static final int empty_patients_content_text = 2132017614;
        public static final int empty_patients_subtitle = 2132017615;
        public static final int empty_patients_title = 2132017616;
        public static final int ended_renewal = 2132017617;
        public static final int ending_renewal = 2132017618;
        public static final int enter_your_code_here = 2132017619;
        public static final int enum_conversation_category_appointment = 2132017620;
        public static final int enum_conversation_category_appointment_label = 2132017621;
        public static final int enum_conversation_category_appointment_subject_description = 2132017622;
        public static final int enum_conversation_category_follow_up = 2132017623;
        public static final int enum_conversation_category_follow_up_label = 2132017624;
        public static final int enum_conversation_category_follow_up_subject_description = 2132017625;
        public static final int enum_conversation_category_food_diary = 2132017626;
        public static final int enum_conversation_category_food_diary_label = 2132017627;
        public static final int enum_conversation_category_food_diary_subject_description = 2132017628;
        public static final int enum_conversation_category_meal_plan = 2132017629;
        public static final int enum_conversation_category_meal_plan_label = 2132017630;
        public static final int enum_conversation_category_meal_plan_subject_description = 2132017631;
        public static final int enum_conversation_category_name = 2132017632;
        public static final int enum_conversation_category_question = 2132017633;
        public static final int enum_conversation_category_question_label = 2132017634;
        public static final int enum_conversation_category_question_subject_description = 2132017635;
        public static final int enum_gender_female = 2132017636;
        public static final int enum_gender_male = 2132017637;
        public static final int enum_gender_other = 2132017638;
        public static final int enum_liquid_container_type_one_bottle = 2132017639;
        public static final int enum_liquid_container_type_one_glass = 2132017640;
        public static final int enum_meal_component_type_beverage = 2132017641;
        public static final int enum_meal_component_type_dessert = 2132017642;
        public static final int enum_meal_component_type_dish = 2132017643;
        public static final int enum_meal_component_type_first_dish = 2132017644;
        public static final int enum_meal_component_type_others = 2132017645;
        public static final int enum_meal_component_type_second_dish = 2132017646;
        public static final int enum_meal_component_type_side_dish = 2132017647;
        public static final int enum_meal_component_type_soup = 2132017648;
        public static final int enum_meal_component_type_starter = 2132017649;
        public static final int enum_meal_information_carbohydrate = 2132017650;
        public static final int enum_meal_information_energy = 2132017651;
        public static final int enum_meal_information_fat = 2132017652;
        public static final int enum_meal_information_protein = 2132017653;
        public static final int enum_meal_type_after_work_snack = 2132017654;
        public static final int enum_meal_type_afternoon_snack = 2132017655;
        public static final int enum_meal_type_afternoon_snack_2 = 2132017656;
        public static final int enum_meal_type_breakfast = 2132017657;
        public static final int enum_meal_type_breakfast_2 = 2132017658;
        public static final int enum_meal_type_brunch = 2132017659;
        public static final int enum_meal_type_dinner = 2132017660;
        public static final int enum_meal_type_lunch = 2132017661;
        public static final int enum_meal_type_morning_snack = 2132017662;
        public static final int enum_meal_type_morning_snack_2 = 2132017663;
        public static final int enum_meal_type_post_workout_snack = 2132017664;
        public static final int enum_meal_type_pre_workout_snack = 2132017665;
        public static final int enum_meal_type_supper = 2132017666;
        public static final int enum_measurement_type_bmi = 2132017667;
        public static final int enum_measurement_type_body_fat_percentage = 2132017668;
        public static final int enum_measurement_type_category_analytical_data = 2132017669;
        public static final int enum_measurement_type_category_anthropometric_data = 2132017670;
        public static final int enum_measurement_type_category_body_composition = 2132017671;
        public static final int enum_measurement_type_height = 2132017672;
        public static final int enum_measurement_type_hip_circumference = 2132017673;
        public static final int enum_measurement_type_muscle_mass = 2132017674;
        public static final int enum_measurement_type_waist_circumference = 2132017675;
        public static final int enum_measurement_type_weight = 2132017676;
        public static final int enum_patient_consent_export_health_data = 2132017677;
        public static final int enum_patient_consent_export_marketing_data = 2132017678;
        public static final int enum_unit_of_measurement_feet = 2132017679;
        public static final int enum_unit_of_measurement_inches = 2132017680;
        public static final int enum_water_intake_between_0_5_and_1_litre_name_in_fluid_ounce = 2132017681;
        public static final int enum_water_intake_between_0_5_and_1_litre_name_in_liter = 2132017682;
        public static final int enum_water_intake_between_1_5_and_2_litres_name_in_fluid_ounce = 2132017683;
        public static final int enum_water_intake_between_1_5_and_2_litres_name_in_liter = 2132017684;
        public static final int enum_water_intake_between_1_and_1_5_litres_name_in_fluid_ounce = 2132017685;
        public static final int enum_water_intake_between_1_and_1_5_litres_name_in_liter = 2132017686;
        public static final int enum_water_intake_between_2_5_and_3_litres_name_in_fluid_ounce = 2132017687;
        public static final int enum_water_intake_between_2_5_and_3_litres_name_in_liter = 2132017688;
        public static final int enum_water_intake_between_2_and_2_5_litres_name_in_fluid_ounce = 2132017689;
        public static final int enum_water_intake_between_2_and_2_5_litres_name_in_liter = 2132017690;
        public static final int enum_water_intake_less_than_0_5_litre_name_in_fluid_ounce = 2132017691;
        public static final int enum_water_intake_less_than_0_5_litre_name_in_liter = 2132017692;
        public static final int enum_water_intake_more_than_3_litres_name_in_fluid_ounce = 2132017693;
        public static final int enum_water_intake_more_than_3_litres_name_in_liter = 2132017694;
        public static final int enum_weekday_friday = 2132017695;
        public static final int enum_weekday_monday = 2132017696;
        public static final int enum_weekday_saturday = 2132017697;
        public static final int enum_weekday_sunday = 2132017698;
        public static final int enum_weekday_thursday = 2132017699;
        public static final int enum_weekday_tuesday = 2132017700;
        public static final int enum_weekday_wednesday = 2132017701;
        public static final int enum_weekdays_monday_to_friday = 2132017702;
        public static final int enum_weekdays_weekend = 2132017703;
        public static final int error_an_error_ocurred = 2132017705;
        public static final int error_default = 2132017706;
        public static final int error_http_code_401 = 2132017707;
        public static final int error_http_code_402 = 2132017708;
        public static final int error_http_code_403 = 2132017709;
        public static final int error_http_code_413 = 2132017710;
        public static final int error_invalid_value = 2132017712;
        public static final int error_network = 2132017713;
        public static final int error_no_network_short = 2132017714;
        public static final int error_permissions_denied = 2132017715;
        public static final int error_physical_activity_permission_not_granted = 2132017716;
        public static final int error_try_again = 2132017717;
        public static final int error_unauthorized_google_account = 2132017718;
        public static final int error_unauthorized_token = 2132017719;
        public static final int event_challenge_tag = 2132017720;
        public static final int event_challenges = 2132017721;
        public static final int expired_title = 2132017722;
        public static final int family_is_full_description = 2132017729;
        public static final int family_is_full_title = 2132017730;
        public static final int field_empty_water_intake_card_empty_records = 2132017733;
        public static final int find_your_ideal_professional = 2132017734;
        public static final int finished_tag = 2132017735;
        public static final int firebase_database_url = 2132017736;
        public static final int floating_action_button_physical_activity_record = 2132017737;
        public static final int floating_action_button_send_message = 2132017738;
        public static final int follow_up_appointments_are_exclusive_to_mivemex_care = 2132017739;
        public static final int follow_up_chats_with_your_nutrition_specialist = 2132017740;
        public static final int food_diary_daily_empty_description = 2132017742;
        public static final int food_diary_notifications_channel_description = 2132017743;
        public static final int food_diary_sync_issues_description = 2132017744;
        public static final int forgot_my_password = 2132017745;
        public static final int forgot_password = 2132017746;
        public static final int forward = 2132017747;
        public static final int fragment_edit_shopping_list_item_label = 2132017748;
        public static final int fragment_edit_shopping_list_label = 2132017749;
        public static final int fragment_meals_toast_unsaved_changes = 2132017750;
        public static final int fragment_measurement_graph_loading_data = 2132017751;
        public static final int fragment_measurement_type_details_average = 2132017752;
        public static final int fragment_measurement_type_details_button = 2132017753;
        public static final int fragment_measurement_type_details_last_period = 2132017754;
        public static final int fragment_measurement_type_details_max_value = 2132017755;
        public static final int fragment_measurement_type_details_min_value = 2132017756;
        public static final int fragment_measurement_type_details_objective = 2132017757;
        public static final int fragment_measurement_type_details_tab_month = 2132017758;
        public static final int fragment_measurement_type_details_tab_week = 2132017759;
        public static final int fragment_measurement_type_details_tab_year = 2132017760;
        public static final int fragment_measurement_types_empty = 2132017761;
        public static final int fragment_measurements_label = 2132017762;
        public static final int fragment_measurements_new_measurement_label = 2132017763;
        public static final int fragment_measurements_type_details_show_target_goal_line = 2132017764;
        public static final int fragment_new_shopping_list_automatic_description = 2132017765;
        public static final int fragment_new_shopping_list_automatic_title = 2132017766;
        public static final int fragment_new_shopping_list_item_label = 2132017767;
        public static final int fragment_new_shopping_list_label = 2132017768;
        public static final int fragment_new_shopping_list_manual_description = 2132017769;
        public static final int fragment_new_shopping_list_manual_title = 2132017770;
        public static final int fragment_patient_consent_accept = 2132017771;
        public static final int fragment_patient_consent_reject = 2132017772;
        public static final int fragment_shopping_list_chosen_meals = 2132017773;
        public static final int fragment_shopping_list_chosen_quantity = 2132017774;
        public static final int fragment_shopping_list_empty = 2132017775;
        public static final int fragment_shopping_list_item_field_cant_be_empty = 2132017776;
        public static final int fragment_shopping_list_name = 2132017777;
        public static final int fragment_shopping_lists = 2132017778;
        public static final int fragment_shopping_lists_completed_progress = 2132017779;
        public static final int fragment_shopping_lists_empty = 2132017780;
        public static final int free_first_appointment = 2132017781;
        public static final int free_membership = 2132017782;
        public static final int free_trial = 2132017783;
        public static final int gcm_defaultSenderId = 2132017784;
        public static final int get_access_through_your_practitioner = 2132017786;
        public static final int get_mivemex = 2132017787;
        public static final int get_started = 2132017788;
        public static final int give_a_better_life_to_the_ones_you_love = 2132017789;
        public static final int go_to_homepage = 2132017790;
        public static final int go_to_sign_in = 2132017791;
        public static final int google_api_key = 2132017792;
        public static final int google_app_id = 2132017793;
        public static final int google_crash_reporting_api_key = 2132017794;
        public static final int google_storage_bucket = 2132017795;
        public static final int gympass_company_name = 2132017797;
        public static final int help = 2132017798;
        public static final int how_did_you_find_us = 2132017801;
        public static final int how_was_your_appointment = 2132017802;
        public static final int how_you_found_mivemex = 2132017803;
        public static final int i_accept_terms_and_conditions = 2132017804;
        public static final int i_have_invite_code = 2132017805;
        public static final int if_already_have_credentials = 2132017808;
        public static final int if_unkecked_maybe_visible_on_public_pages = 2132017809;
        public static final int if_you_didnt_receive_credentials = 2132017810;
        public static final int if_you_like_to_use_mivemex = 2132017811;
        public static final int impressive = 2132017812;
        public static final int information_fragment_birthdate = 2132017815;
        public static final int information_fragment_email = 2132017816;
        public static final int information_fragment_gender = 2132017817;
        public static final int information_fragment_name = 2132017818;
        public static final int information_fragment_phone_number = 2132017819;
        public static final int information_fragment_residence = 2132017820;
        public static final int inspiring_benefits_by_aon_company_name = 2132017821;
        public static final int invalid_measurement_value = 2132017822;
        public static final int invite_code = 2132017823;
        public static final int invite_family_member = 2132017824;
        public static final int invite_friends_action_title = 2132017825;
        public static final int invite_friends_message = 2132017826;
        public static final int invite_your_peers = 2132017827;
        public static final int join_challenge = 2132017829;
        public static final int jump_to_the_next_available_date = 2132017830;
        public static final int keep_eye = 2132017831;
        public static final int keep_membership = 2132017832;
        public static final int level_achieved = 2132017833;
        public static final int log = 2132017907;
        public static final int looking_for_another_option = 2132017908;
        public static final int looking_for_expert_guidance = 2132017909;
        public static final int manage = 2132017983;
        public static final int meal_plan_notifications_channel_description = 2132018009;
        public static final int measurements_notifications_channel_description = 2132018010;
        public static final int medal_tier_type_bronze = 2132018011;
        public static final int medal_tier_type_diamond = 2132018012;
        public static final int medal_tier_type_gold = 2132018013;
        public static final int medal_tier_type_silver = 2132018014;
        public static final int medal_tier_type_starter = 2132018015;
        public static final int members_of_mivemex_care = 2132018016;
        public static final int membership = 2132018017;
        public static final int menu_measurements_new_measurement = 2132018018;
        public static final int message_action_button_open_meal_plan = 2132018019;
        public static final int message_action_button_open_recommendations = 2132018020;
        public static final int message_additional_information_appointment_canceled_at = 2132018021;
        public static final int message_additional_information_appointment_date = 2132018022;
        public static final int message_additional_information_appointment_deleted_at = 2132018023;
        public static final int message_additional_information_appointment_new_date = 2132018024;
        public static final int message_additional_information_appointment_old_date = 2132018025;
        public static final int message_additional_information_appointment_status = 2132018026;
        public static final int message_box_description = 2132018027;
        public static final int message_box_title = 2132018028;
        public static final int messages_notifications_channel_description = 2132018029;
        public static final int miscellaneous = 2132018031;
        public static final int model_account_validation_email_invalid = 2132018032;
        public static final int model_account_validation_password_invalid = 2132018033;
        public static final int model_goal_height_description = 2132018034;
        public static final int model_goal_next = 2132018035;
        public static final int model_goal_weight_description = 2132018036;
        public static final int model_patient_attribute_birthdate = 2132018037;
        public static final int model_patient_attribute_country_of_residence = 2132018038;
        public static final int model_patient_attribute_full_address = 2132018039;
        public static final int model_patient_attribute_gender = 2132018040;
        public static final int model_patient_attribute_health_identifier = 2132018041;
        public static final int model_patient_attribute_national_identifier = 2132018042;
        public static final int model_patient_attribute_process_number = 2132018043;
        public static final int model_patient_attribute_vat_identifier = 2132018044;
        public static final int model_patient_attribute_zip_code = 2132018045;
        public static final int model_physical_activity_log_is_automatic_log = 2132018046;
        public static final int model_shopping_list_item_quantity_in_grams = 2132018047;
        public static final int model_shopping_list_item_range_meals_served = 2132018048;
        public static final int model_shopping_list_item_range_quantity_in_grams = 2132018049;
        public static final int monthly_membership = 2132018050;
        public static final int more_about = 2132018051;
        public static final int more_about_mivemex = 2132018052;
        public static final int more_about_mivemex_care = 2132018053;
        public static final int more_for_you = 2132018054;
        public static final int move_your_body_to_get_daily_star = 2132018055;
        public static final int nc_family_advantage_subtitle = 2132018121;
        public static final int nc_family_advantage_title = 2132018122;
        public static final int new_appointment = 2132018123;
        public static final int new_email = 2132018124;
        public static final int new_shopping_list_name_template = 2132018125;
        public static final int new_tag = 2132018126;
        public static final int news_banner_first_appointment_request_feedback_action_br = 2132018127;
        public static final int news_banner_first_appointment_request_feedback_title_br = 2132018128;
        public static final int next = 2132018129;
        public static final int next_renewal = 2132018130;
        public static final int nfacta_cancel_anon = 2132018131;
        public static final int nfacta_cancel_option1 = 2132018132;
        public static final int nfacta_cancel_option2 = 2132018133;
        public static final int nfacta_cancel_option3 = 2132018134;
        public static final int nfacta_cancel_option4 = 2132018135;
        public static final int nfacta_cancel_option5 = 2132018136;
        public static final int nfacta_cancel_option6 = 2132018137;
        public static final int nfacta_cancel_option7 = 2132018138;
        public static final int nfacta_cancel_option8 = 2132018139;
        public static final int nfacta_cancel_question = 2132018140;
        public static final int nice_effort = 2132018141;
        public static final int no_availability_description = 2132018142;
        public static final int no_availability_found_description = 2132018143;
        public static final int non_of_the_above = 2132018144;
        public static final int notes = 2132018146;
        public static final int notification_food_diary_reminder_description = 2132018147;
        public static final int notification_food_diary_reminder_title = 2132018148;
        public static final int notification_meal_action_followed = 2132018149;
        public static final int notification_meal_action_ok = 2132018150;
        public static final int notification_meal_action_postpone = 2132018151;
        public static final int notification_meal_base_title_female = 2132018152;
        public static final int notification_meal_base_title_male = 2132018153;
        public static final int notification_meal_content_text = 2132018154;
        public static final int notification_meal_default_title = 2132018155;
        public static final int notification_message_file_received = 2132018156;
        public static final int notification_preference_water_intake_notification_enable_option_0 = 2132018157;
        public static final int notification_preference_water_intake_notification_enable_option_1 = 2132018158;
        public static final int notification_preference_water_intake_notification_enable_option_2 = 2132018159;
        public static final int notification_preference_water_intake_notification_status_summary = 2132018160;
        public static final int notification_preference_water_intake_notification_status_summary_0 = 2132018161;
        public static final int notification_preference_water_intake_notification_status_summary_1 = 2132018162;
        public static final int notification_preference_water_intake_notification_status_summary_2 = 2132018163;
        public static final int notification_preference_water_intake_notification_status_title = 2132018164;
        public static final int notification_professional_like_activity_about_food_diary_meal_female = 2132018165;
        public static final int notification_professional_like_activity_about_food_diary_meal_male = 2132018166;
        public static final int notification_professional_like_activity_about_new_measurement = 2132018167;
        public static final int notification_professional_like_activity_about_new_physical_activity = 2132018168;
        public static final int notification_professional_like_activity_title = 2132018169;
        public static final int notification_water_intake_content_text = 2132018170;
        public static final int notification_water_intake_silence_action_button = 2132018171;
        public static final int notification_water_intake_title = 2132018172;
        public static final int nutrition_and_well_being_practitioners = 2132018173;
        public static final int nutrition_appointments = 2132018174;
        public static final int mivemex_app_is_exclusive_to = 2132018175;
        public static final int mivemex_care = 2132018176;
        public static final int mivemex_care_challenges = 2132018177;
        public static final int mivemex_care_contact_us = 2132018178;
        public static final int mivemex_care_family = 2132018179;
        public static final int mivemex_care_family_invitation_message = 2132018180;
        public static final int mivemex_care_family_notification_after_appointment_text = 2132018181;
        public static final int mivemex_care_family_notification_after_appointment_title = 2132018182;
        public static final int mivemex_care_family_notification_after_login_text = 2132018183;
        public static final int mivemex_care_family_notification_after_login_title = 2132018184;
        public static final int mivemex_care_url = 2132018185;
        public static final int mivemex_trial_company_name = 2132018186;
        public static final int offer_mivemex_care = 2132018187;
        public static final int offer_quality_of_life_and_health_to_your_love_ones = 2132018188;
        public static final int ongoing_tag = 2132018189;
        public static final int online = 2132018190;
        public static final int online_appointment_description = 2132018191;
        public static final int open_email = 2132018192;
        public static final int ordinal_number_female_1 = 2132018193;
        public static final int ordinal_number_female_10 = 2132018194;
        public static final int ordinal_number_female_2 = 2132018195;
        public static final int ordinal_number_female_3 = 2132018196;
        public static final int ordinal_number_female_4 = 2132018197;
        public static final int ordinal_number_female_5 = 2132018198;
        public static final int ordinal_number_female_6 = 2132018199;
        public static final int ordinal_number_female_7 = 2132018200;
        public static final int ordinal_number_female_8 = 2132018201;
        public static final int ordinal_number_female_9 = 2132018202;
        public static final int ordinal_number_female_default = 2132018203;
        public static final int ordinal_number_male_1 = 2132018204;
        public static final int ordinal_number_male_10 = 2132018205;
        public static final int ordinal_number_male_2 = 2132018206;
        public static final int ordinal_number_male_3 = 2132018207;
        public static final int ordinal_number_male_4 = 2132018208;
        public static final int ordinal_number_male_5 = 2132018209;
        public static final int ordinal_number_male_6 = 2132018210;
        public static final int ordinal_number_male_7 = 2132018211;
        public static final int ordinal_number_male_8 = 2132018212;
        public static final int ordinal_number_male_9 = 2132018213;
        public static final int ordinal_number_male_default = 2132018214;
        public static final int organization_has_access_to_mivemex_care = 2132018215;
        public static final int other = 2132018216;
        public static final int oyster_company_name = 2132018217;
        public static final int page_title_conversations = 2132018218;
        public static final int page_title_information = 2132018219;
        public static final int participants = 2132018220;
        public static final int password = 2132018221;
        public static final int patient_dashboard_widget_daily_fitness_connect_with_google_fit_off = 2132018227;
        public static final int patient_dashboard_widget_daily_fitness_connect_with_google_fit_on = 2132018228;
        public static final int patient_dashboard_widget_daily_fitness_no_logs_connect_with_google_fit = 2132018229;
        public static final int patient_dashboard_widget_daily_fitness_no_logs_log_workout = 2132018230;
        public static final int patient_dashboard_widget_daily_fitness_week_summary_goals = 2132018231;
        public static final int patient_dashboard_widget_daily_fitness_week_summary_title = 2132018232;
        public static final int patient_dashboard_widget_next_appointment_card_button_accept = 2132018233;
        public static final int patient_dashboard_widget_next_appointment_card_button_join_call = 2132018234;
        public static final int patient_dashboard_widget_next_appointment_card_button_pay_now = 2132018235;
        public static final int patient_dashboard_widget_next_appointment_manage_dialog_reschedule_button = 2132018236;
        public static final int patient_dashboard_widget_next_appointment_manage_dialog_sub_title = 2132018237;
        public static final int patient_dashboard_widget_next_appointment_manage_dialog_title = 2132018238;
        public static final int patient_dashboard_widget_next_appointment_scheduling_status_confirmed = 2132018239;
        public static final int patient_dashboard_widget_next_appointment_scheduling_status_expired = 2132018240;
        public static final int patient_dashboard_widget_next_appointment_scheduling_status_not_sent_yet = 2132018241;
        public static final int patient_dashboard_widget_next_appointment_scheduling_status_pending = 2132018242;
        public static final int patient_dashboard_widget_professional_recommendations_see_all_professionals = 2132018243;
        public static final int patient_dashboard_widget_professional_recommendations_see_all_professionals_body1 = 2132018244;
        public static final int patient_dashboard_widget_professional_recommendations_see_all_professionals_body2 = 2132018245;
        public static final int patient_dashboard_widget_professional_recommendations_subtitle = 2132018246;
        public static final int patient_dashboard_widget_professional_recommendations_subtitle_without_main_concern = 2132018247;
        public static final int patient_dashboard_widget_professional_recommendations_title = 2132018248;
        public static final int patient_dashboard_widget_water_intake_action_custom = 2132018249;
        public static final int patient_menu_entry_category_find_practitioner = 2132018250;
        public static final int patient_menu_entry_category_other = 2132018251;
        public static final int patient_menu_entry_category_practitioner = 2132018252;
        public static final int patient_onboarding_loading_sentence_1 = 2132018253;
        public static final int patient_onboarding_loading_sentence_2 = 2132018254;
        public static final int patient_onboarding_loading_sentence_3 = 2132018255;
        public static final int patient_onboarding_loading_sentence_4 = 2132018256;
        public static final int patient_onboarding_loading_title = 2132018257;
        public static final int patient_profile_title = 2132018258;
        public static final int patient_revoked_description = 2132018259;
        public static final int patient_revoked_gympass_only_subtitle = 2132018260;
        public static final int patient_revoked_login_button = 2132018261;
        public static final int patient_revoked_subtitle = 2132018262;
        public static final int patient_revoked_title = 2132018263;
        public static final int patient_sign_up_basic_gender_label = 2132018264;
        public static final int patient_sign_up_basic_gender_rationale = 2132018265;
        public static final int patient_sign_up_basic_name_label = 2132018266;
        public static final int patient_sign_up_basic_name_placeholder = 2132018267;
        public static final int patient_sign_up_basic_title = 2132018268;
        public static final int patient_sign_up_birthdate_label = 2132018269;
        public static final int patient_sign_up_birthdate_rationale = 2132018270;
        public static final int patient_sign_up_birthdate_title = 2132018271;
        public static final int patient_sign_up_body_measurements_height_label = 2132018272;
        public static final int patient_sign_up_body_measurements_height_placeholder = 2132018273;
        public static final int patient_sign_up_body_measurements_question = 2132018274;
        public static final int patient_sign_up_body_measurements_weight_goal_label = 2132018275;
        public static final int patient_sign_up_body_measurements_weight_goal_placeholder = 2132018276;
        public static final int patient_sign_up_body_measurements_weight_label = 2132018277;
        public static final int patient_sign_up_body_measurements_weight_placeholder = 2132018278;
        public static final int patient_sign_up_company_department_1 = 2132018279;
        public static final int patient_sign_up_company_department_10 = 2132018280;
        public static final int patient_sign_up_company_department_11 = 2132018281;
        public static final int patient_sign_up_company_department_12 = 2132018282;
        public static final int patient_sign_up_company_department_13 = 2132018283;
        public static final int patient_sign_up_company_department_14 = 2132018284;
        public static final int patient_sign_up_company_department_15 = 2132018285;
        public static final int patient_sign_up_company_department_16 = 2132018286;
        public static final int patient_sign_up_company_department_17 = 2132018287;
        public static final int patient_sign_up_company_department_18 = 2132018288;
        public static final int patient_sign_up_company_department_19 = 2132018289;
        public static final int patient_sign_up_company_department_2 = 2132018290;
        public static final int patient_sign_up_company_department_20 = 2132018291;
        public static final int patient_sign_up_company_department_21 = 2132018292;
        public static final int patient_sign_up_company_department_3 = 2132018293;
        public static final int patient_sign_up_company_department_4 = 2132018294;
        public static final int patient_sign_up_company_department_5 = 2132018295;
        public static final int patient_sign_up_company_department_6 = 2132018296;
        public static final int patient_sign_up_company_department_7 = 2132018297;
        public static final int patient_sign_up_company_department_8 = 2132018298;
        public static final int patient_sign_up_company_department_9 = 2132018299;
        public static final int patient_sign_up_company_department_label = 2132018300;
        public static final int patient_sign_up_company_department_other = 2132018301;
        public static final int patient_sign_up_company_department_placeholder = 2132018302;
        public static final int patient_sign_up_company_label = 2132018303;
        public static final int patient_sign_up_company_placeholder = 2132018304;
        public static final int patient_sign_up_company_rationale = 2132018305;
        public static final int patient_sign_up_company_title = 2132018306;
        public static final int patient_sign_up_country_appointment_language_label = 2132018307;
        public static final int patient_sign_up_country_appointment_language_placeholder = 2132018308;
        public static final int patient_sign_up_country_label = 2132018309;
        public static final int patient_sign_up_country_placeholder = 2132018310;
        public static final int patient_sign_up_country_rationale = 2132018311;
        public static final int patient_sign_up_country_title = 2132018312;
        public static final int patient_sign_up_credentials_confirm_password = 2132018313;
        public static final int patient_sign_up_credentials_phone_number = 2132018314;
        public static final int patient_sign_up_credentials_submit = 2132018315;
        public static final int patient_sign_up_credentials_subtitle = 2132018316;
        public static final int patient_sign_up_credentials_title = 2132018317;
        public static final int patient_sign_up_email_invalid = 2132018318;
        public static final int patient_sign_up_health_concerns_none = 2132018319;
        public static final int patient_sign_up_health_concerns_question = 2132018320;
        public static final int patient_sign_up_main_concern_description = 2132018321;
        public static final int patient_sign_up_main_concern_question = 2132018322;
        public static final int patient_sign_up_nutritionist_welcome_desc_1 = 2132018323;
        public static final int patient_sign_up_nutritionist_welcome_desc_2 = 2132018324;
        public static final int patient_sign_up_nutritionist_welcome_subtitle = 2132018325;
        public static final int patient_sign_up_objectives_custom_label = 2132018326;
        public static final int patient_sign_up_objectives_custom_placeholder = 2132018327;
        public static final int patient_sign_up_objectives_custom_select_label = 2132018328;
        public static final int patient_sign_up_objectives_title = 2132018329;
        public static final int patient_sign_up_onboarding_section_title = 2132018330;
        public static final int patient_sign_up_other_health_condition_label = 2132018331;
        public static final int patient_sign_up_other_health_condition_placeholder = 2132018332;
        public static final int patient_sign_up_other_restriction_label = 2132018333;
        public static final int patient_sign_up_other_restriction_placeholder = 2132018334;
        public static final int patient_sign_up_password_invalid = 2132018335;
        public static final int patient_sign_up_password_not_match = 2132018336;
        public static final int patient_sign_up_patient_data_section_title = 2132018337;
        public static final int patient_sign_up_phone_invalid = 2132018338;
        public static final int patient_sign_up_restrictions_none = 2132018339;
        public static final int patient_sign_up_restrictions_question = 2132018340;
        public static final int patient_sign_up_secondary_concerns_caption = 2132018341;
        public static final int patient_sign_up_state_label = 2132018342;
        public static final int patient_sign_up_state_placeholder = 2132018343;
        public static final int patient_sign_up_welcome_desc = 2132018344;
        public static final int patient_sign_up_welcome_next = 2132018345;
        public static final int patient_sign_up_welcome_subtitle = 2132018346;
        public static final int patient_sign_up_welcome_title = 2132018347;
        public static final int personalized_meal_plan_and_recommendations = 2132018348;
        public static final int physical_activity_language_code = 2132018349;
        public static final int physical_activity_logs_title = 2132018350;
        public static final int physical_activity_notifications_channel_description = 2132018351;
        public static final int points_earned = 2132018353;
        public static final int preference_category_meal_notifications = 2132018354;
        public static final int preference_category_measurement_unit = 2132018355;
        public static final int preference_category_message_notifications = 2132018356;
        public static final int preference_category_validation_notifications = 2132018357;
        public static final int preference_checkbox_following_meal_plan_range = 2132018358;
        public static final int preference_excess_notification_frequency_option_0 = 2132018359;
        public static final int preference_excess_notification_frequency_option_1 = 2132018360;
        public static final int preference_excess_notification_frequency_option_2 = 2132018361;
        public static final int preference_excess_notification_frequency_summary = 2132018362;
        public static final int preference_excess_notification_frequency_title = 2132018363;
        public static final int preference_meal_notification_enabled_summary_off = 2132018364;
        public static final int preference_meal_notification_enabled_summary_on = 2132018365;
        public static final int preference_meal_notification_enabled_title = 2132018366;
        public static final int preference_meal_notification_time_option_0 = 2132018367;
        public static final int preference_meal_notification_time_option_1 = 2132018368;
        public static final int preference_meal_notification_time_option_2 = 2132018369;
        public static final int preference_meal_notification_time_option_3 = 2132018370;
        public static final int preference_meal_notification_time_option_4 = 2132018371;
        public static final int preference_meal_notification_time_summary = 2132018372;
        public static final int preference_meal_notification_time_title = 2132018373;
        public static final int preference_measurement_unit_distance_option_0 = 2132018374;
        public static final int preference_measurement_unit_distance_option_1 = 2132018375;
        public static final int preference_measurement_unit_distance_summary = 2132018376;
        public static final int preference_measurement_unit_distance_title = 2132018377;
        public static final int preference_measurement_unit_energy_option_0 = 2132018378;
        public static final int preference_measurement_unit_energy_option_1 = 2132018379;
        public static final int preference_measurement_unit_energy_summary = 2132018380;
        public static final int preference_measurement_unit_energy_title = 2132018381;
        public static final int preference_measurement_unit_height_option_0 = 2132018382;
        public static final int preference_measurement_unit_height_option_1 = 2132018383;
        public static final int preference_measurement_unit_height_summary = 2132018384;
        public static final int preference_measurement_unit_height_title = 2132018385;
        public static final int preference_measurement_unit_volume_option_0 = 2132018386;
        public static final int preference_measurement_unit_volume_option_1 = 2132018387;
        public static final int preference_measurement_unit_volume_summary = 2132018388;
        public static final int preference_measurement_unit_volume_title = 2132018389;
        public static final int preference_measurement_unit_weight_option_0 = 2132018390;
        public static final int preference_measurement_unit_weight_option_1 = 2132018391;
        public static final int preference_measurement_unit_weight_option_2 = 2132018392;
        public static final int preference_measurement_unit_weight_summary = 2132018393;
        public static final int preference_measurement_unit_weight_title = 2132018394;
        public static final int preference_message_notification_enabled_summary_off = 2132018395;
        public static final int preference_message_notification_enabled_summary_on = 2132018396;
        public static final int preference_message_notification_enabled_title = 2132018397;
        public static final int preference_notifications_enabled_summary_off = 2132018398;
        public static final int preference_notifications_enabled_summary_on = 2132018399;
        public static final int preference_notifications_enabled_title = 2132018400;
        public static final int preference_patient_consent_grant = 2132018401;
        public static final int preference_patient_consent_read_terms = 2132018402;
        public static final int preference_patient_consents_summary = 2132018403;
        public static final int preference_patient_consents_title = 2132018404;
        public static final int preference_patient_privacy_and_consents_category_title = 2132018405;
        public static final int preference_privacy_policy_enabled_title = 2132018406;
        public static final int preference_privacy_policy_read = 2132018407;
        public static final int preference_privacy_policy_summary = 2132018408;
        public static final int preference_privacy_policy_title = 2132018409;
        public static final int preference_validation_notification_enabled_summary_off = 2132018410;
        public static final int preference_validation_notification_enabled_summary_on = 2132018411;
        public static final int preference_validation_notification_enabled_title = 2132018412;
        public static final int preference_validation_notification_time_option_0 = 2132018413;
        public static final int preference_validation_notification_time_option_1 = 2132018414;
        public static final int preference_validation_notification_time_option_2 = 2132018415;
        public static final int preference_validation_notification_time_option_3 = 2132018416;
        public static final int preference_validation_notification_time_option_4 = 2132018417;
        public static final int preference_validation_notification_time_summary = 2132018418;
        public static final int preference_validation_notification_time_title = 2132018419;
        public static final int preference_water_container_type_summary = 2132018420;
        public static final int preference_water_container_type_title = 2132018421;
        public static final int preference_water_intake_notification_meal_plan_summary = 2132018422;
        public static final int preference_water_intake_notification_small_time_range_error = 2132018423;
        public static final int preference_water_intake_notification_time_range_summary = 2132018424;
        public static final int preference_water_intake_notification_time_range_title = 2132018425;
        public static final int preference_water_intake_notification_time_range_upper_error = 2132018426;
        public static final int previous_email = 2132018427;
        public static final int professional_appointment_notification_text = 2132018428;
        public static final int professional_appointments_next = 2132018429;
        public static final int professional_appointments_next_empty = 2132018430;
        public static final int professional_appointments_previous = 2132018431;
        public static final int professional_appointments_previous_empty = 2132018432;
        public static final int professional_review_comments_description = 2132018433;
        public static final int professional_review_elaborate_title = 2132018434;
        public static final int professional_review_notification_text = 2132018435;
        public static final int professional_review_number_label_acceptable = 2132018436;
        public static final int professional_review_number_label_disappointing = 2132018437;
        public static final int professional_review_number_label_dreadful = 2132018438;
        public static final int professional_review_number_label_exceptional = 2132018439;
        public static final int professional_review_number_label_good = 2132018440;
        public static final int professional_review_number_label_pleasant = 2132018441;
        public static final int professional_review_number_label_poor = 2132018442;
        public static final int professional_review_number_label_superb = 2132018443;
        public static final int professional_review_number_label_very_good = 2132018444;
        public static final int professional_review_number_label_very_poor = 2132018445;
        public static final int professional_review_number_rating_question = 2132018446;
        public static final int professional_review_number_rating_title = 2132018447;
        public static final int professional_search_available_schedules = 2132018448;
        public static final int professional_search_filter_apply = 2132018449;
        public static final int professional_search_filter_availability = 2132018450;
        public static final int professional_search_filter_availability_days = 2132018451;
        public static final int professional_search_filter_availability_time_of_day = 2132018452;
        public static final int professional_search_filter_clear = 2132018453;
        public static final int professional_search_filter_country = 2132018454;
        public static final int professional_search_filter_expertise = 2132018455;
        public static final int professional_search_filter_language = 2132018456;
        public static final int professional_search_filter_sort = 2132018457;
        public static final int professional_search_filter_sort_option_best_availability = 2132018458;
        public static final int professional_search_filter_sort_option_best_match = 2132018459;
        public static final int professional_search_filter_sort_option_best_match_short = 2132018460;
        public static final int professional_search_filter_sort_option_most_popular = 2132018461;
        public static final int professional_search_filter_sort_option_most_rating = 2132018462;
        public static final int professional_search_filter_sort_option_recommended = 2132018463;
        public static final int professional_search_no_results_internet = 2132018464;
        public static final int professional_search_no_results_with_filters = 2132018465;
        public static final int professional_search_no_results_without_filters = 2132018466;
        public static final int professional_search_search_professionals = 2132018467;
        public static final int professional_search_see_more = 2132018468;
        public static final int professional_search_title = 2132018469;
        public static final int professional_select_login_access_as_patient = 2132018470;
        public static final int professional_select_login_access_as_patient_description = 2132018471;
        public static final int professional_select_login_access_as_professional = 2132018472;
        public static final int professional_select_login_test_now = 2132018473;
        public static final int professional_select_login_welcome_to_app = 2132018474;
        public static final int professional_select_login_welcome_to_app_description = 2132018475;
        public static final int profile = 2132018476;
        public static final int project_id = 2132018477;
        public static final int quarterly_membership = 2132018478;
        public static final int rate_our_app = 2132018481;
        public static final int rate_professional = 2132018482;
        public static final int ready_for_the_challenge = 2132018483;
        public static final int ready_set_challenges_yourself = 2132018484;
        public static final int record_date_hint = 2132018485;
        public static final int replace_appointment_request_message = 2132018486;
        public static final int replace_appointment_request_title = 2132018487;
        public static final int request_new_appointment = 2132018488;
        public static final int request_sent_title = 2132018489;
        public static final int requires_collaborator_verification_message = 2132018490;
        public static final int resend_confirmation_email = 2132018491;
        public static final int resend_email = 2132018492;
        public static final int restart = 2132018493;
        public static final int results_copied_to_clipboard = 2132018494;
        public static final int retry = 2132018495;
        public static final int revoke_access_to_physical_activity_data_message = 2132018496;
        public static final int revoke_access_to_physical_activity_data_title = 2132018497;
        public static final int schedule_an_appointment = 2132018498;
        public static final int schedule_appointment = 2132018499;
        public static final int schedule_appointment_confirmation_1 = 2132018500;
        public static final int schedule_appointment_confirmation_2 = 2132018501;
        public static final int schedule_appointment_confirmation_3 = 2132018502;
        public static final int schedule_appointment_language = 2132018503;
        public static final int schedule_appointment_language_placeholder = 2132018504;
        public static final int schedule_appointment_reason = 2132018505;
        public static final int schedule_appointment_reason_placeholder = 2132018506;
        public static final int schedule_free_appointment = 2132018507;
        public static final int schedule_mivemex_care_appointment = 2132018508;
        public static final int search_food_search_hint = 2132018509;
        public static final int search_physical_activity_hint = 2132018511;
        public static final int see_all_participants = 2132018515;
        public static final int see_all_physical_activity_stats = 2132018516;
        public static final int see_available_practitioners = 2132018517;
        public static final int see_challenge_page = 2132018518;
        public static final int see_client_reviews = 2132018519;
        public static final int see_less = 2132018520;
        public static final int see_more = 2132018521;
        public static final int select_time = 2132018522;
        public static final int semiannual_membership = 2132018524;
        public static final int share_my_results = 2132018525;
        public static final int share_mivemex_care_with_your_organization = 2132018526;
        public static final int share_mivemex_with_your_practitioner = 2132018527;
        public static final int sign_up = 2132018530;
        public static final int sign_up_country_error_desc_1 = 2132018531;
        public static final int sign_up_country_error_desc_2 = 2132018532;
        public static final int sign_up_country_error_title = 2132018533;
        public static final int sign_up_list_gympass = 2132018534;
        public static final int sign_up_list_partner = 2132018535;
        public static final int sign_up_option_deel_list_item_1 = 2132018536;
        public static final int sign_up_option_deel_list_item_2 = 2132018537;
        public static final int sign_up_option_deel_list_item_3 = 2132018538;
        public static final int sign_up_option_deel_list_item_4 = 2132018539;
        public static final int sign_up_option_edenred_list_item_1 = 2132018540;
        public static final int sign_up_option_edenred_list_item_2 = 2132018541;
        public static final int sign_up_option_edenred_list_item_3 = 2132018542;
        public static final int sign_up_option_edenred_list_item_4 = 2132018543;
        public static final int sign_up_option_gympass_list_item_1 = 2132018544;
        public static final int sign_up_option_gympass_list_item_2 = 2132018545;
        public static final int sign_up_option_gympass_list_item_3 = 2132018546;
        public static final int sign_up_option_gympass_list_item_4 = 2132018547;
        public static final int sign_up_option_inspiring_benefits_list_item_1 = 2132018548;
        public static final int sign_up_option_inspiring_benefits_list_item_2 = 2132018549;
        public static final int sign_up_option_inspiring_benefits_list_item_3 = 2132018550;
        public static final int sign_up_option_inspiring_benefits_list_item_4 = 2132018551;
        public static final int sign_up_option_oyster_list_item_1 = 2132018552;
        public static final int sign_up_option_oyster_list_item_2 = 2132018553;
        public static final int sign_up_option_oyster_list_item_3 = 2132018554;
        public static final int sign_up_option_oyster_list_item_4 = 2132018555;
        public static final int sign_up_option_partner_desc_1 = 2132018556;
        public static final int sign_up_option_partner_desc_2 = 2132018557;
        public static final int sign_up_option_partner_title = 2132018558;
        public static final int sign_up_option_talkspace_list_item_1 = 2132018559;
        public static final int sign_up_option_talkspace_list_item_2 = 2132018560;
        public static final int sign_up_option_talkspace_list_item_3 = 2132018561;
        public static final int sign_up_option_talkspace_list_item_4 = 2132018562;
        public static final int sign_up_option_thrivepass_action = 2132018563;
        public static final int sign_up_option_thrivepass_list_item_1 = 2132018564;
        public static final int sign_up_option_thrivepass_list_item_2 = 2132018565;
        public static final int sign_up_option_thrivepass_list_item_3 = 2132018566;
        public static final int sign_up_option_vale_saude_list_item_1 = 2132018567;
        public static final int sign_up_option_vale_saude_list_item_2 = 2132018568;
        public static final int sign_up_option_vale_saude_list_item_3 = 2132018569;
        public static final int sign_up_option_vale_saude_list_item_4 = 2132018570;
        public static final int sorry = 2132018571;
        public static final int special_tasks = 2132018572;
        public static final int star_details_description_after_reach_goal = 2132018573;
        public static final int star_details_description_before_reach_goal = 2132018574;
        public static final int stars = 2132018575;
        public static final int start_a_new_challenge = 2132018576;
        public static final int steps = 2132018581;
        public static final int submit = 2132018582;
        public static final int submit_request = 2132018583;
        public static final int submit_review_anonymously = 2132018584;
        public static final int subscribe_and_schedule_mivemex_care = 2132018585;
        public static final int sync_challenges_automatically = 2132018587;
        public static final int syncronize_and_try_again = 2132018588;
        public static final int take_a_look_at_our_available_professionals_and_find_the_perfect_match = 2132018590;
        public static final int take_part_event = 2132018591;
        public static final int talk_to_us_to_access_mivemex_care = 2132018592;
        public static final int talkspace_company_name = 2132018593;
        public static final int team_results = 2132018594;
        public static final int the_code_is_already_registered = 2132018596;
        public static final int the_family_code_has_been_reached_limit = 2132018597;
        public static final int the_new_version_is_ready_to_install = 2132018598;
        public static final int the_provided_code_has_been_used = 2132018599;
        public static final int the_provided_code_is_invalid = 2132018600;
        public static final int the_selected_date_is_no_longer_available = 2132018601;
        public static final int this_week = 2132018602;
        public static final int thrivepass_company_name = 2132018603;
        public static final int ticket_button_appointment = 2132018604;
        public static final int ticket_button_food_diary = 2132018605;
        public static final int ticket_button_frequency_check_ins = 2132018606;
        public static final int ticket_button_frequency_daily = 2132018607;
        public static final int ticket_button_frequency_referral = 2132018608;
        public static final int ticket_button_points_won = 2132018609;
        public static final int ticket_button_referral = 2132018610;
        public static final int ticket_button_star = 2132018611;
        public static final int ticket_button_water_intake = 2132018612;
        public static final int ticket_button_wellhub_check_ins = 2132018613;
        public static final int ticket_challenge_ended_description = 2132018614;
        public static final int ticket_challenge_modal_appointment_available_description = 2132018615;
        public static final int ticket_challenge_modal_appointment_completed_description = 2132018616;
        public static final int ticket_challenge_modal_daily_task_completed_description = 2132018617;
        public static final int ticket_challenge_modal_food_diary_available_description = 2132018618;
        public static final int ticket_challenge_modal_food_diary_log_button = 2132018619;
        public static final int ticket_challenge_modal_food_diary_no_access_description = 2132018620;
        public static final int ticket_challenge_modal_food_diary_no_professional_description = 2132018621;
        public static final int ticket_challenge_modal_food_diary_send_message_button = 2132018622;
        public static final int ticket_challenge_modal_illustration_daily_label_end = 2132018623;
        public static final int ticket_challenge_modal_illustration_label_start = 2132018624;
        public static final int ticket_challenge_modal_invite_friends_button = 2132018625;
        public static final int ticket_challenge_modal_referral_description = 2132018626;
        public static final int ticket_challenge_modal_schedule_appointment_button = 2132018627;
        public static final int ticket_challenge_modal_star_activate_integration_button = 2132018628;
        public static final int ticket_challenge_modal_star_description = 2132018629;
        public static final int ticket_challenge_modal_star_log_physical_activity_button = 2132018630;
        public static final int ticket_challenge_modal_title_appointment_completed = 2132018631;
        public static final int ticket_challenge_modal_title_food_diary_locked = 2132018632;
        public static final int ticket_challenge_modal_title_return_tomorrow = 2132018633;
        public static final int ticket_challenge_modal_water_intake_description = 2132018634;
        public static final int ticket_challenge_modal_water_intake_log_button = 2132018635;
        public static final int ticket_challenge_modal_wellhub_check_ins_description = 2132018636;
        public static final int ticket_challenge_wellhub_tag = 2132018637;
        public static final int time_to_smile_and_say_mivemex = 2132018638;
        public static final int to_request_a_new_appointment_you_need_a_valid_mivemex_care_membership = 2132018639;
        public static final int toast_patients_fragment_removed = 2132018640;
        public static final int total_active_minutes = 2132018643;
        public static final int total_steps = 2132018644;
        public static final int unit_time_minute_min_abbreviation = 2132018645;
        public static final int vale_saude_company_name = 2132018646;
        public static final int verified_nutrition_experts = 2132018647;
        public static final int view_date_today = 2132018648;
        public static final int view_date_tomorrow = 2132018649;
        public static final int view_date_yesterday = 2132018650;
        public static final int view_word_and = 2132018651;
        public static final int view_word_at = 2132018652;
        public static final int view_word_cancel = 2132018653;
        public static final int view_word_current = 2132018654;
        public static final int view_word_current_female = 2132018655;
        public static final int view_word_discard = 2132018656;
        public static final int view_word_duplicate = 2132018657;
        public static final int view_word_edit = 2132018658;
        public static final int view_word_goal = 2132018659;
        public static final int view_word_me = 2132018660;
        public static final int view_word_next = 2132018661;
        public static final int view_word_no = 2132018662;
        public static final int view_word_not_now = 2132018663;
        public static final int view_word_of = 2132018664;
        public static final int view_word_ok = 2132018665;
        public static final int view_word_open = 2132018666;
        public static final int view_word_options = 2132018667;
        public static final int view_word_or = 2132018668;
        public static final int view_word_remove = 2132018669;
        public static final int view_word_save = 2132018670;
        public static final int view_word_yes = 2132018671;
        public static final int view_word_you = 2132018672;
        public static final int warming_up = 2132018673;
        public static final int water_notifications_channel_description = 2132018674;
        public static final int we_have_cookies = 2132018675;
        public static final int we_love_to_help_you_to_become_healthiest = 2132018676;
        public static final int weekly_challenge_tag = 2132018677;
        public static final int weekly_goal_reached = 2132018678;
        public static final int welcome_to_mivemex_care = 2132018679;
        public static final int well_help_you_on_your_journey = 2132018680;
        public static final int were_sorry_to_learn_yout_experience_wasnt_the_best = 2132018681;
        public static final int what_brings_you_to_mivemex = 2132018682;
        public static final int where_do_you_work = 2132018683;
        public static final int which_partner = 2132018684;
        public static final int with_a_mivemex_care_membership = 2132018685;
        public static final int word_new = 2132018686;
        public static final int workplace_all_workplaces = 2132018687;
        public static final int wrong_email_click_here_to_change_it = 2132018688;
        public static final int yearly_membership = 2132018689;
        public static final int you_aimed_for_your_weekly_goal = 2132018690;
        public static final int you_are_now_part_of_family = 2132018691;
        public static final int you_exceeded_weekly_goal = 2132018692;
        public static final int you_have_free_appointments = 2132018693;
        public static final int you_join_challenge = 2132018694;
        public static final int you_reached_your_weekly_goal = 2132018695;
        public static final int your_appointment_request_as_sent_to = 2132018696;
        public static final int your_appointment_request_expired = 2132018697;
        public static final int your_code = 2132018698;
        public static final int your_email = 2132018699;
        public static final int your_email_was_not_confirmed = 2132018700;
        public static final int your_family_is_full = 2132018701;
        public static final int your_feedback_makes_a_difference = 2132018702;
        public static final int your_membership_has_been_canceled = 2132018703;
        public static final int your_membership_has_expired = 2132018704;
        public static final int your_nutrition_specialist_is_waiting = 2132018705;
        public static final int your_mivemex_care_family = 2132018706;
        public static final int your_practitioner_can_give_access = 2132018707;
        public static final int your_results_last_week = 2132018708;
        public static final int your_subscription_will_expire_free_trial = 2132018709;
        public static final int your_trial_period_has_ended = 2132018710;
        public static final int your_weakly_goal_was = 2132018711;
        public static final int your_work_email = 2132018712;
    }

  /**
   * Drawable resource IDs. Each value packs three fields as 0xPPTTEEEE: package byte 0x7f, type byte
   * 0x08 shared by every constant in this class, and a 16-bit entry index. A value is a handle for
   * resource lookups, never pixel data, a colour or a size. As static final ints with constant
   * initializers they are compile-time constants that Java copies into every class reading them,
   * including switch case labels, so a changed value reaches only classes that are compiled again.
   */
  public static final class drawable {
    /**
     * Worked example: 0x7f080077 splits into package 0x7f, type 0x08 and entry 0x0077, which is 119
     * in decimal.
     */
    public static final int activity_challenges_empty = 0x7f080077;

    /**
     * Entry indices here grow with the names but skip values, from 0x0077 straight to 0x007b, so
     * code must not step between drawables by adding 1 to an ID or by looping over a numeric range.
     */
    public static final int board_with_vegies = 0x7f08007b;

    public static final int breakfast = 0x7f08007c;

    public static final int challenge_meal_tier_gold = 0x7f080085;

    public static final int challenge_medal_tier_bronze = 0x7f080086;

    public static final int challenge_medal_tier_diamond = 0x7f080087;

    public static final int challenge_medal_tier_silver = 0x7f080088;

    public static final int chat_message_container_border = 0x7f080089;

    public static final int chat_message_image_border = 0x7f08008a;

    public static final int circle_shape = 0x7f08008b;

    /**
     * Another gap: 0x008b to 0x009f, so constants with neighbouring names can lie twenty entries
     * apart.
     */
    public static final int compass_illustration = 0x7f08009f;

    public static final int confirm_email_illustration = 0x7f0800a0;

    public static final int dashboard_gradient = 0x7f0800a1;

    public static final int dashboard_logo = 0x7f0800a2;

    public static final int dashboard_widget_next_appointment_card_container_background = 0x7f0800a3;

    public static final int dialog_welcome_background = 0x7f0800a9;

    public static final int dialog_welcome_inset = 0x7f0800aa;

    public static final int dialogs_rounded_corners = 0x7f0800ab;

    public static final int eat = 0x7f0800ac;

    public static final int expired_email_illustration = 0x7f0800ad;

    public static final int family_full_illustration = 0x7f0800af;

    /**
     * The two avatar IDs differ by one, 0x00b0 and 0x00b1, but that adjacency is only numbering;
     * choose between them by name.
     */
    public static final int fb_avatar_patient = 0x7f0800b0;

    public static final int fb_avatar_professional = 0x7f0800b1;

    public static final int field_action = 0x7f0800b2;

    public static final int field_border = 0x7f0800b3;

    public static final int field_icon_border = 0x7f0800b4;

    public static final int field_title = 0x7f0800b5;

    public static final int field_title_background = 0x7f0800b6;

    public static final int field_value = 0x7f0800b7;

    public static final int fruits = 0x7f0800b8;

    public static final int gympass_logo = 0x7f0800bb;

    public static final int ic_add_24px = 0x7f0800bc;

    public static final int ic_arrow_forward = 0x7f0800be;

    public static final int ic_btn_google_light_normal = 0x7f0800bf;

    public static final int ic_cmd_account_multiple = 0x7f0800c8;

    public static final int ic_cmd_bell = 0x7f0800c9;

    public static final int ic_cmd_bell_off = 0x7f0800ca;

    public static final int ic_cmd_bell_sleep = 0x7f0800cb;

    public static final int ic_cmd_calendar_clock = 0x7f0800cc;

    public static final int ic_cmd_clipboard_text = 0x7f0800cd;

    public static final int ic_cmd_close = 0x7f0800ce;

    public static final int ic_cmd_cup_water = 0x7f0800cf;

    public static final int ic_cmd_food_apple = 0x7f0800d0;

    public static final int ic_cmd_gender_female = 0x7f0800d1;

    public static final int ic_cmd_gender_male = 0x7f0800d2;

    public static final int ic_cmd_gender_transgender = 0x7f0800d3;

    public static final int ic_cmd_help = 0x7f0800d4;

    public static final int ic_cmd_map_marker_radius = 0x7f0800d5;

    public static final int ic_cmd_tag_outline = 0x7f0800d6;

    public static final int ic_figma_activity_indicator_mins_32 = 0x7f0800d7;

    public static final int ic_figma_activity_indicator_star_32 = 0x7f0800d8;

    public static final int ic_figma_activity_indicator_star_empty_32 = 0x7f0800d9;

    public static final int ic_figma_activity_indicator_steps_32 = 0x7f0800da;

    public static final int ic_figma_activity_star_no_padding_24 = 0x7f0800db;

    public static final int ic_figma_add_16 = 0x7f0800dc;

    public static final int ic_figma_add_32 = 0x7f0800dd;

    public static final int ic_figma_add_background_32 = 0x7f0800de;

    public static final int ic_figma_appointment_pending_18 = 0x7f0800e0;

    public static final int ic_figma_arrow_direction_left_20 = 0x7f0800e4;

    public static final int ic_figma_arrow_direction_right_24 = 0x7f0800e5;

    public static final int ic_figma_calendar = 0x7f0800ea;

    public static final int ic_figma_change_18 = 0x7f0800eb;

    public static final int ic_figma_check_32 = 0x7f0800ed;

    public static final int ic_figma_dashboard_24 = 0x7f0800f1;

    public static final int ic_figma_date = 0x7f0800f2;

    public static final int ic_figma_dumbbell = 0x7f0800f3;

    public static final int ic_figma_facebook_20 = 0x7f0800f4;

    public static final int ic_figma_flame_16 = 0x7f0800f5;

    public static final int ic_figma_food_diary_20 = 0x7f0800f6;

    public static final int ic_figma_info_20 = 0x7f0800fb;

    public static final int ic_figma_info_24 = 0x7f0800fc;

    public static final int ic_figma_instagram_20 = 0x7f0800fd;

    public static final int ic_figma_join_call = 0x7f0800fe;

    public static final int ic_figma_languages_24 = 0x7f0800ff;

    public static final int ic_figma_linkedin_20 = 0x7f080100;

    public static final int ic_figma_lock_16 = 0x7f080101;

    public static final int ic_figma_logout_20 = 0x7f080102;

    public static final int ic_figma_mail_20 = 0x7f080103;

    public static final int ic_figma_mail_24 = 0x7f080104;

    public static final int ic_figma_manage = 0x7f080105;

    public static final int ic_figma_meal_plan_24 = 0x7f080106;

    public static final int ic_figma_measurements_20 = 0x7f080107;

    public static final int ic_figma_more_hor_24 = 0x7f08010b;

    public static final int ic_figma_more_vert_18 = 0x7f08010c;

    public static final int ic_figma_mivemex_heart_12 = 0x7f08010f;

    public static final int ic_figma_payments = 0x7f080111;

    public static final int ic_figma_pencil_24 = 0x7f080112;

    public static final int ic_figma_physical_activity_20 = 0x7f080113;

    public static final int ic_figma_present_18 = 0x7f080114;

    public static final int ic_figma_recipes_20 = 0x7f080115;

    public static final int ic_figma_recommendations_24 = 0x7f080116;

    public static final int ic_figma_refresh_20 = 0x7f080118;

    public static final int ic_figma_settings_24 = 0x7f08011c;

    public static final int ic_figma_shopping_lists_20 = 0x7f08011d;

    public static final int ic_figma_sync_20 = 0x7f080121;

    public static final int ic_figma_time_24 = 0x7f080126;

    public static final int ic_figma_twitter_20 = 0x7f080128;

    public static final int ic_figma_warning = 0x7f080129;

    public static final int ic_figma_water_bottle_big = 0x7f08012a;

    public static final int ic_figma_water_bottle_small = 0x7f08012b;

    public static final int ic_figma_water_drop = 0x7f08012c;

    public static final int ic_figma_water_drop_mark_20 = 0x7f08012d;

    public static final int ic_figma_water_glass = 0x7f08012e;

    public static final int ic_figma_youtube_20 = 0x7f080130;

    public static final int ic_generic_house = 0x7f080131;

    public static final int ic_gmd_add_shopping_cart = 0x7f080132;

    public static final int ic_gmd_assignment_ind = 0x7f080133;

    public static final int ic_gmd_cake = 0x7f080134;

    public static final int ic_gmd_call = 0x7f080135;

    public static final int ic_gmd_camera_alt = 0x7f080136;

    public static final int ic_gmd_local_hospital = 0x7f080137;

    public static final int ic_gmd_location_on = 0x7f080138;

    public static final int ic_gmd_mail = 0x7f080139;

    public static final int ic_gmd_markunread_mailbox = 0x7f08013a;

    public static final int ic_gmd_person_search = 0x7f08013b;

    public static final int ic_gmd_receipt_long = 0x7f08013c;

    public static final int ic_gmd_shopping_basket_outline = 0x7f08013d;

    public static final int ic_google_logo = 0x7f08013e;

    public static final int ic_liked_badge = 0x7f080140;

    public static final int ic_logotype = 0x7f080141;

    public static final int ic_md3_contact_support_20 = 0x7f08014d;

    public static final int ic_md3_family_restroom_24 = 0x7f080151;

    public static final int ic_md3_menu_book_48 = 0x7f08015d;

    public static final int ic_order_confirmed = 0x7f080172;

    public static final int ic_outline_thumb_up_white = 0x7f080173;

    public static final int ic_refresh_white_24dp = 0x7f080174;

    public static final int ic_remove_24px = 0x7f080175;

    public static final int ic_star_border = 0x7f080178;

    public static final int ic_thumb_up_outline_white_24dp = 0x7f080179;

    public static final int ic_videocam = 0x7f08017a;

    public static final int ic_water_large_bottle = 0x7f08017b;

    public static final int ic_water_take_glass = 0x7f08017c;

    public static final int illustration_app_review_banner = 0x7f08017d;

    public static final int illustration_available_event_challenge_banner = 0x7f08017e;

    public static final int illustration_categories_background = 0x7f08017f;

    public static final int illustration_first_appointment_request_feedback = 0x7f080180;

    public static final int illustration_meal_dinner = 0x7f080181;

    public static final int illustration_meal_groceries = 0x7f080182;

    public static final int illustration_meal_salad = 0x7f080183;

    public static final int illustration_mivemex_care_family_banner = 0x7f080185;

    public static final int illustration_partner_revoked = 0x7f080186;

    /**
     * The nine placeholder illustrations form three groups of three numbered variants. men_1 to
     * men_3 hold consecutive entries 0x0187 to 0x0189, yet a variant number must be mapped to its
     * constant explicitly, not added to the first ID.
     */
    public static final int illustration_placeholder_men_1 = 0x7f080187;

    public static final int illustration_placeholder_men_2 = 0x7f080188;

    public static final int illustration_placeholder_men_3 = 0x7f080189;

    public static final int illustration_placeholder_other_1 = 0x7f08018a;

    public static final int illustration_placeholder_other_2 = 0x7f08018b;

    public static final int illustration_placeholder_other_3 = 0x7f08018c;

    public static final int illustration_placeholder_woman_1 = 0x7f08018d;

    public static final int illustration_placeholder_woman_2 = 0x7f08018e;

    public static final int illustration_placeholder_woman_3 = 0x7f08018f;

    public static final int illustration_tutorials_groceries = 0x7f080190;

    public static final int illustration_tutorials_program = 0x7f080191;

    public static final int illustration_upload_photo_banner = 0x7f080192;

    public static final int item_divider = 0x7f080193;

    public static final int item_list_divider = 0x7f080194;

    public static final int item_list_divider_shimmer = 0x7f080195;

    public static final int lunch = 0x7f080196;

    /**
     * Names ending in background_color still carry type byte 0x08, so they refer to drawables and
     * cannot stand in for colour values.
     */
    public static final int meal_changed_background_color = 0x7f0801bf;

    public static final int meal_noplan = 0x7f0801c0;

    public static final int meal_planned_background_color = 0x7f0801c1;

    public static final int meal_preparing = 0x7f0801c2;

    public static final int meal_skipped_background_color = 0x7f0801c3;

    public static final int ncf_family_card = 0x7f0801ea;

    public static final int ncf_foster_family_card = 0x7f0801eb;

    public static final int noodle = 0x7f0801ec;

    public static final int mivemex_care_logo = 0x7f0801fa;

    public static final int patient_dashboard_draft_meal_plan_meal_background = 0x7f08020a;

    public static final int patients_search_background = 0x7f08020b;

    public static final int progress_wave = 0x7f080212;

    public static final int recipe_preparation_step_is_done_button = 0x7f080213;

    public static final int recurring_community_challenge_background = 0x7f080214;

    public static final int rocket = 0x7f080215;

    public static final int sandwich = 0x7f080216;

    /**
     * Line breaks in long declarations carry no meaning; this value is entry 0x0217, 535 in decimal.
     */
    public static final int selector_mivemex_care_challenges_weekly_star_challenge_star_graph_background =
        0x7f080217;

    public static final int shape_card_food_diary_meal_comment_content_et_comment_background =
        0x7f080218;

    public static final int shape_card_food_diary_meal_component_content_background = 0x7f080219;

    public static final int shape_next_appointment_date_time_ship = 0x7f08021a;

    public static final int shape_selected_mivemex_care_challenges_weekly_star_challenge_star_graph_background =
        0x7f08021b;

    public static final int shape_ticket_widget_dashboard_horizontal_progress_background =
        0x7f08021c;

    public static final int shape_ticket_widget_horizontal_progress_background = 0x7f08021d;

    public static final int shape_unselected_mivemex_care_challenges_weekly_star_challenge_star_graph_background =
        0x7f08021e;

    public static final int shape_water_intake_widget_horizontal_progress_background = 0x7f08021f;

    /**
     * The four share_type_ entries run 0x0220 to 0x0223. Each is its own constant and should be
     * selected by name rather than by offset from share_type_beyond_goal.
     */
    public static final int share_type_beyond_goal = 0x7f080220;

    public static final int share_type_equal_to_goal = 0x7f080221;

    public static final int share_type_not_reached = 0x7f080222;

    public static final int share_type_zero = 0x7f080223;

    public static final int shimmer_checkbox = 0x7f080224;

    public static final int smartwatch = 0x7f080225;

    public static final int sneaker = 0x7f080226;

    public static final int supper = 0x7f080227;

    public static final int tag_border = 0x7f080228;

    public static final int transparent_vertical_divider_spacing_s = 0x7f08022c;

    public static final int transparent_vertical_divider_spacing_xs = 0x7f08022d;

    public static final int tutorials_earn_star = 0x7f08022e;

    public static final int tutorials_event = 0x7f08022f;

    public static final int tutorials_join = 0x7f080230;

    public static final int upload_patient_photo_button_background = 0x7f080231;

    public static final int upload_patient_photo_image_ripple_effect = 0x7f080232;

    /**
     * Highest entry in this class is 0x0233, 563 decimal; an ID outside 0x7f080077 to 0x7f080233
     * names no drawable listed here.
     */
    public static final int welcome_button_background = 0x7f080233;
  }

  /**
   * Integer resource ID, type 0x0b; not the alpha value itself.
   */
  public static final class integer {
    public static final int button_ripple_alpha = 0x7f0b0004;
  }

  /**
   * Layout resource IDs, packed as 0xPPTTEEEE with package byte 0x7f and type byte 0x0d for every
   * constant here. Each is a handle passed to layout inflation, not a view or a view ID. Being
   * compile-time constants, their values are copied into reading classes when those compile, so such
   * classes must be compiled again after any change here.
   */
  public static final class layout {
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

  /**
   * Menu resource IDs, type byte 0x0f. Entries 0x0000 to 0x0011 here are dense, yet the three
   * patient_dashboard_bottom_menu_nav variants are separate resources chosen by name, not by offset.
   */
  public static final class menu {
    public static final int chat_items = 0x7f0f0000;

    public static final int measurements = 0x7f0f0001;

    public static final int menu_record_options = 0x7f0f0002;

    public static final int menu_save = 0x7f0f0003;

    public static final int menu_shopping_list_item_options = 0x7f0f0004;

    public static final int menu_shopping_list_options = 0x7f0f0005;

    public static final int menu_shopping_list_options_popup = 0x7f0f0006;

    public static final int menu_shopping_lists_options = 0x7f0f0007;

    public static final int patient_b2b_challenge_onboarding_menu = 0x7f0f0008;

    public static final int patient_b2b_dashboard_challenges_menu = 0x7f0f0009;

    public static final int patient_conversation_topbar_menu = 0x7f0f000a;

    public static final int patient_conversations_topbar_menu = 0x7f0f000b;

    public static final int patient_dashboard_bottom_menu_nav = 0x7f0f000c;

    public static final int patient_dashboard_bottom_menu_nav_with_challenges = 0x7f0f000d;

    public static final int patient_dashboard_bottom_menu_nav_with_professional_search = 0x7f0f000e;

    public static final int patient_dashboard_toolbar_menu = 0x7f0f000f;

    public static final int physical_activities_topbar_menu = 0x7f0f0010;

    public static final int water_intake_topbar_menu = 0x7f0f0011;
  }

  /**
   * Launcher icon ID: type byte 0x10, entry 0.
   */
  public static final class mipmap {
    public static final int ic_launcher = 0x7f100000;
  }

  /**
   * Navigation graph IDs: type byte 0x11, entries 0 to 4.
   */
  public static final class navigation {
    public static final int nav_measurements = 0x7f110000;

    public static final int nav_patient_dashboard = 0x7f110001;

    public static final int nav_patient_recipes = 0x7f110002;

    public static final int nav_recommendations = 0x7f110003;

    public static final int nav_shopping_list = 0x7f110004;
  }

  /**
   * Each constant names a plural string resource. Look it up together with a count so the wording
   * follows that count. A value identifies its resource only within this build's resource table, so
   * never persist it.
   */
  public static final class plurals {
      public static final int challenge_goal_type_active_minutes_quantity = 2131886080;
      public static final int challenge_goal_type_star_quantity = 2131886081;
      public static final int challenge_goal_type_steps_quantity = 2131886082;
      public static final int congratulations_you_acquired_points = 2131886083;
      public static final int fragment_shopping_lists_information_number_of_weeks = 2131886084;
      public static final int in_n_days = 2131886085;
      public static final int in_n_months = 2131886086;
      public static final int model_shopping_list_item_meals_served = 2131886087;
      public static final int points = 2131886089;
      public static final int unit_distance_step = 2131886090;
      public static final int unit_energy_calorie = 2131886091;
      public static final int unit_grams = 2131886092;
      public static final int unit_grams_first_upper = 2131886093;
      public static final int unit_time_day = 2131886094;
      public static final int unit_time_hour = 2131886095;
      public static final int unit_time_minute = 2131886096;
      public static final int water_container_bottle = 2131886097;
      public static final int water_container_cup = 2131886098;
      public static final int x_points = 2131886099;
  }

  /**
   * These handles name files stored byte for byte under the raw resource folder.
   */
  public static final class raw {
      public static final int arkopharma_patient_consent_health_terms = 2131951616;
      public static final int lottie_meal_preparing = 2131951619;
  }

  /**
   * Integer IDs of style and theme resources, one per name. Each field is static final with a
   * literal value, so it is a compile-time constant. Java copies the value into every class that
   * reads it instead of reading it from here at run time. A changed value only reaches callers that
   * are compiled again. The values must also match the compiled resource table packaged with the
   * app. If one is edited by hand, a lookup through android.content.res.Resources will resolve a
   * different style or throw Resources.NotFoundException.
   */
  public static final class style {
      /**
       * Every value here follows the Android resource ID layout 0xPPTTEEEE: package byte, type byte,
       * then a 16-bit entry index. In 0x7f15000b the package is 0x7f, the type is 0x15, and the
       * entry is 0x000b, which is 11. Every field in this class has the type byte 0x15, so a value
       * with another type byte does not belong here. Underscores in a field name stand for the dots
       * of the resource name, so this field refers to AppTheme.AppBarOverlay.
       */
      public static final int AppTheme_AppBarOverlay = 0x7f15000b;
      public static final int AppTheme_PopupOverlay = 0x7f15000c;
      /**
       * 0x7f150174 has entry index 0x0174, which is 372. The field above ends at entry 0x000c, so
       * values are not contiguous. No ID can be worked out from a neighbouring field by adding one.
       * A dotted name like MivemexStyle.Card takes MivemexStyle as its parent when it sets no
       * explicit parent. The field name alone cannot show which of the two applies.
       */
      public static final int MivemexStyle = 0x7f150174;
      public static final int MivemexStyle_BaseLayout = 0x7f150175;
      public static final int MivemexStyle_Base_Progress_Bar = 0x7f150176;
      public static final int MivemexStyle_Bottom_Recipe_Ripple = 0x7f150177;
      public static final int MivemexStyle_Card = 0x7f150178;
      public static final int MivemexStyle_Card_Address_Info = 0x7f150179;
      public static final int MivemexStyle_Card_Address_Subtitle = 0x7f15017a;
      public static final int MivemexStyle_Card_Address_Title = 0x7f15017b;
      public static final int MivemexStyle_Card_Elem = 0x7f150180;
      public static final int MivemexStyle_Card_Elem_Highlighter = 0x7f150181;
      public static final int MivemexStyle_Card_Empty_List_Content_Message = 0x7f150182;
      public static final int MivemexStyle_Card_Empty_List_Subtitle = 0x7f150183;
      public static final int MivemexStyle_Card_Empty_List_Title = 0x7f150184;
      public static final int MivemexStyle_Card_Empty_List_Title_Text = 0x7f150185;
      public static final int MivemexStyle_Card_Header = 0x7f150186;
      /**
       * The listing order and the ID order differ. This field is 0x7f15017c, below Card_Elem
       * (0x7f150180) and Card_Header (0x7f150186) listed above it. Sorting or grouping these fields
       * by value will not keep them in name order.
       */
      public static final int MivemexStyle_Card_Header_Subtitle = 0x7f15017c;
      public static final int MivemexStyle_Card_Header_Subtitle_Icon = 0x7f150187;
      public static final int MivemexStyle_Card_Liquid_Container_Type = 0x7f150188;
      public static final int MivemexStyle_Card_Liquid_Container_Type_Highlighter = 0x7f150189;
      public static final int MivemexStyle_Card_Liquid_Container_Type_Icon = 0x7f15018a;
      public static final int MivemexStyle_Card_Liquid_Container_Type_Text = 0x7f15018b;
      public static final int MivemexStyle_Card_Liquid_Container_Type_Unit = 0x7f15018c;
      public static final int MivemexStyle_Card_Professional_Conversation_Icon = 0x7f15018d;
      public static final int MivemexStyle_Card_Professional_Conversation_Patient_Name_Text = 0x7f15018e;
      public static final int MivemexStyle_Card_Professional_Conversation_Subject_Text = 0x7f15018f;
      public static final int MivemexStyle_Card_Professional_Conversation_Text = 0x7f150190;
      public static final int MivemexStyle_Chat_Image_Loading = 0x7f150191;
      public static final int MivemexStyle_Chat_Message = 0x7f150192;
      public static final int MivemexStyle_Chat_Message_Attachment_Icon = 0x7f150193;
      public static final int MivemexStyle_Chat_Message_Attachment_Name = 0x7f150194;
      public static final int MivemexStyle_Chat_Message_Automatic_Message_Action = 0x7f150195;
      public static final int MivemexStyle_Chat_Message_Automatic_Separator = 0x7f150196;
      public static final int MivemexStyle_Chat_Message_Avatar = 0x7f150197;
      public static final int MivemexStyle_Chat_Message_Balloon = 0x7f150198;
      public static final int MivemexStyle_Chat_Message_Base_Margins_Action = 0x7f150199;
      public static final int MivemexStyle_Chat_Message_Change_Appointment_Status = 0x7f15019a;
      public static final int MivemexStyle_Chat_Message_Change_Appointment_Status_Button = 0x7f15019b;
      public static final int MivemexStyle_Chat_Message_Image = 0x7f15019c;
      public static final int MivemexStyle_Chat_Message_Name = 0x7f15019d;
      public static final int MivemexStyle_Chat_Message_Other_Information_Name = 0x7f15019e;
      public static final int MivemexStyle_Chat_Message_Other_Information_Progress_Bar = 0x7f15019f;
      public static final int MivemexStyle_Chat_Message_Other_Information_Value = 0x7f1501a0;
      public static final int MivemexStyle_Chat_Message_Status = 0x7f1501a1;
      public static final int MivemexStyle_Chat_Message_Text = 0x7f1501a2;
      public static final int MivemexStyle_Chat_Message_Time = 0x7f1501a3;
      public static final int MivemexStyle_Chat_Message_Time_Patient = 0x7f1501a4;
      public static final int MivemexStyle_Components_ShimmerFrameLayout = 0x7f1501e7;
      public static final int MivemexStyle_Components_ShimmerPlaceholder = 0x7f1501e8;
      public static final int MivemexStyle_Components_Snackbar = 0x7f1501eb;
      public static final int MivemexStyle_Conversation_Alert = 0x7f150204;
      public static final int MivemexStyle_Conversation_Alert_Connection = 0x7f150205;
      public static final int MivemexStyle_Conversation_Alert_Permission = 0x7f150206;
      public static final int MivemexStyle_Conversation_Blocker = 0x7f150207;
      public static final int MivemexStyle_Conversation_Input_Icon = 0x7f150208;
      public static final int MivemexStyle_Conversation_Input_Text = 0x7f150209;
      public static final int MivemexStyle_Conversation_Item_Header = 0x7f15020a;
      public static final int MivemexStyle_Conversation_List_Item = 0x7f15020b;
      /**
       * This field (0x7f150203) is lower than every Conversation_ field around it, although it
       * appears among them. Code must look up an ID by name, never by its position in this listing.
       */
      public static final int MivemexStyle_Conversation_Message_Avatar_Shape = 0x7f150203;
      public static final int MivemexStyle_Conversation_Messages = 0x7f15020c;
      public static final int MivemexStyle_Conversations_DraftPatient_Item_LastMessage = 0x7f15020d;
      public static final int MivemexStyle_Conversations_DraftPatient_Item_Subject = 0x7f15020e;
      public static final int MivemexStyle_Conversations_PatientConversation_Item = 0x7f15020f;
      public static final int MivemexStyle_Conversations_PatientConversation_Item_TimeChip = 0x7f150210;
      public static final int MivemexStyle_Dashboard_Widget_Card_Subtitle = 0x7f150211;
      public static final int MivemexStyle_Dashboard_Widget_Card_Title = 0x7f150212;
      public static final int MivemexStyle_Dashboard_Widget_NewFeature_Dismiss = 0x7f150213;
      public static final int MivemexStyle_Dashboard_Widget_NewFeature_Title = 0x7f150214;
      public static final int MivemexStyle_Dialog_Header = 0x7f150215;
      public static final int MivemexStyle_Dialog_Header_SubTitle = 0x7f150216;
      public static final int MivemexStyle_Dialog_Header_Title = 0x7f150217;
      public static final int MivemexStyle_Dialog_Title = 0x7f150218;
      public static final int MivemexStyle_Dialog_Title_Highlighter = 0x7f150219;
      public static final int MivemexStyle_Dialog_Title_Message = 0x7f15021a;
      public static final int MivemexStyle_Elem_Item = 0x7f15021b;
      public static final int MivemexStyle_Field = 0x7f15021c;
      public static final int MivemexStyle_Field_Content = 0x7f15021d;
      public static final int MivemexStyle_Field_Icon = 0x7f15021e;
      public static final int MivemexStyle_Field_Recipe_Content = 0x7f15021f;
      public static final int MivemexStyle_Field_Recipe_Text = 0x7f150220;
      public static final int MivemexStyle_Field_Recipe_Title = 0x7f150221;
      public static final int MivemexStyle_Field_Title = 0x7f150222;
      public static final int MivemexStyle_FloatingActionMenu = 0x7f150223;
      public static final int MivemexStyle_Form = 0x7f150224;
      public static final int MivemexStyle_Form_Button = 0x7f150225;
      public static final int MivemexStyle_Form_Edit_Text = 0x7f150226;
      public static final int MivemexStyle_Form_Input = 0x7f150227;
      public static final int MivemexStyle_Info_Field_Content = 0x7f150228;
      public static final int MivemexStyle_Info_Field_Icon = 0x7f150229;
      public static final int MivemexStyle_Info_Field_Text_Appearance = 0x7f15022a;
      public static final int MivemexStyle_Info_Field_Title = 0x7f15022b;
      public static final int MivemexStyle_Item = 0x7f15022c;
      public static final int MivemexStyle_Item_Header = 0x7f15022d;
      public static final int MivemexStyle_LikeOnPatientActivities_Badge = 0x7f15022e;
      public static final int MivemexStyle_List_Item = 0x7f15022f;
      public static final int MivemexStyle_Measurements_MeasurementDetailType_ChartSelectedPoint_Date = 0x7f150235;
      public static final int MivemexStyle_Measurements_MeasurementDetailType_ChartSelectedPoint_Unit = 0x7f150236;
      public static final int MivemexStyle_Measurements_MeasurementDetailType_ChartSelectedPoint_Value = 0x7f150237;
      /**
       * This field is 0x7f150234, lower than the three ChartSelectedPoint fields (0x7f150235 to
       * 0x7f150237) listed just before it.
       */
      public static final int MivemexStyle_Measurements_MeasurementDetailType_Chart_DateVisibleRange = 0x7f150234;
      public static final int MivemexStyle_Measurements_MeasurementDetailType_CheckShowGoal = 0x7f150238;
      public static final int MivemexStyle_Measurements_MeasurementTypes_MeasurementCategoryItem_Title = 0x7f150239;
      public static final int MivemexStyle_Measurements_MeasurementTypes_MeasurementCategoryItem_TypeItem_Title = 0x7f15023a;
      public static final int MivemexStyle_Measurements_MeasurementTypes_MeasurementCategoryItem_TypeItem_UnitOfMeasurement = 0x7f15023b;
      public static final int MivemexStyle_Measurements_MeasurementTypes_MeasurementCategoryItem_TypeItem_Value = 0x7f15023c;
      public static final int MivemexStyle_Measurements_MeasurementTypes_MeasurementCategoryItem_TypeItem_Variation = 0x7f15023d;
      /**
       * These four Measurement_RecordForType fields (0x7f150230 to 0x7f150233) hold the lowest IDs
       * of the Measurements group, yet they come after the MeasurementTypes fields in the listing.
       */
      public static final int MivemexStyle_Measurements_Measurement_RecordForType_Date = 0x7f150230;
      public static final int MivemexStyle_Measurements_Measurement_RecordForType_Name = 0x7f150231;
      public static final int MivemexStyle_Measurements_Measurement_RecordForType_UnitOfMeasurement = 0x7f150232;
      public static final int MivemexStyle_Measurements_Measurement_RecordForType_Value = 0x7f150233;
      public static final int MivemexStyle_Message_Summary_Item = 0x7f15023e;
      public static final int MivemexStyle_Message_Summary_Item_Icon = 0x7f15023f;
      public static final int MivemexStyle_MivemexCare_Challenges_CommunityChallenge_BackgroundIllustration = 0x7f150240;
      public static final int MivemexStyle_MivemexCare_Challenges_CommunityChallenge_DateRange = 0x7f150241;
      public static final int MivemexStyle_MivemexCare_Challenges_CommunityChallenge_Description = 0x7f150242;
      public static final int MivemexStyle_MivemexCare_Challenges_CommunityChallenge_Name = 0x7f150243;
      public static final int MivemexStyle_MivemexCare_Challenges_Components_ChallengeTag = 0x7f150244;
      public static final int MivemexStyle_MivemexCare_Challenges_Components_ChallengeTag_Text = 0x7f150245;
      public static final int MivemexStyle_MivemexCare_Challenges_Components_ChallengesGoal = 0x7f150246;
      public static final int MivemexStyle_MivemexCare_Challenges_Components_ChallengesGoal_GoalLabel = 0x7f150247;
      public static final int MivemexStyle_MivemexCare_Challenges_Components_ChallengesGoal_Label = 0x7f150248;
      public static final int MivemexStyle_MivemexCare_Challenges_Components_ChallengesGoal_Title_Icon = 0x7f150249;
      public static final int MivemexStyle_MivemexCare_Challenges_Components_ChallengesGoal_Title_Text = 0x7f15024a;
      public static final int MivemexStyle_MivemexCare_Challenges_Components_CommunityLogo = 0x7f15024b;
      public static final int MivemexStyle_MivemexCare_Challenges_Components_IndividualAvatar = 0x7f15024c;
      public static final int MivemexStyle_MivemexCare_Challenges_Components_Progress = 0x7f15024d;
      public static final int MivemexStyle_MivemexCare_Challenges_Components_Progress_Community_GoalTotal_Goal = 0x7f15024e;
      public static final int MivemexStyle_MivemexCare_Challenges_Components_Progress_Community_GoalTotal_Progress = 0x7f15024f;
      public static final int MivemexStyle_MivemexCare_Challenges_Components_Progress_Community_Medal_Name = 0x7f150250;
      public static final int MivemexStyle_MivemexCare_Challenges_Components_Progress_Community_Medal_Progress = 0x7f150251;
      public static final int MivemexStyle_MivemexCare_Challenges_Components_Progress_Community_ProgressChart_Progress = 0x7f150252;
      public static final int MivemexStyle_MivemexCare_Challenges_Components_Progress_Individual_GoalTotal_Goal = 0x7f150253;
      public static final int MivemexStyle_MivemexCare_Challenges_Components_Progress_Individual_GoalTotal_Progress = 0x7f150254;
      public static final int MivemexStyle_MivemexCare_Challenges_Components_Progress_Individual_ProgressChart_Progress = 0x7f150255;
      public static final int MivemexStyle_MivemexCare_Challenges_Empty_Description = 0x7f150256;
      public static final int MivemexStyle_MivemexCare_Challenges_Empty_Illustration = 0x7f150257;
      public static final int MivemexStyle_MivemexCare_Challenges_Empty_Title = 0x7f150258;
      public static final int MivemexStyle_MivemexCare_Challenges_EventChallenge_Action_ShapeAppearance = 0x7f150259;
      public static final int MivemexStyle_MivemexCare_Challenges_EventChallenge_Card = 0x7f15025a;
      public static final int MivemexStyle_MivemexCare_Challenges_EventChallenge_JoinChallenge = 0x7f15025b;
      public static final int MivemexStyle_MivemexCare_Challenges_EventChallenge_SeeParticipants = 0x7f15025c;
      public static final int MivemexStyle_MivemexCare_Challenges_EventChallenge_Tag = 0x7f15025d;
      public static final int MivemexStyle_MivemexCare_Challenges_EventChallenge_Tag_Finished = 0x7f15025e;
      public static final int MivemexStyle_MivemexCare_Challenges_EventChallenge_Tag_Finished_Text = 0x7f15025f;
      public static final int MivemexStyle_MivemexCare_Challenges_EventChallenge_Tag_Ongoing = 0x7f150260;
      public static final int MivemexStyle_MivemexCare_Challenges_EventChallenge_Tag_Ongoing_Text = 0x7f150261;
      public static final int MivemexStyle_MivemexCare_Challenges_EventChallenge_Tag_Text = 0x7f150262;
      public static final int MivemexStyle_MivemexCare_Challenges_EventChallenges_Title = 0x7f150263;
      public static final int MivemexStyle_MivemexCare_Challenges_GoalLabel_Label = 0x7f150264;
      public static final int MivemexStyle_MivemexCare_Challenges_Onboarding_Description = 0x7f150265;
      public static final int MivemexStyle_MivemexCare_Challenges_Onboarding_Title = 0x7f150266;
      public static final int MivemexStyle_MivemexCare_Challenges_Participants_Empty = 0x7f150267;
      public static final int MivemexStyle_MivemexCare_Challenges_Participants_Header_Label = 0x7f150268;
      public static final int MivemexStyle_MivemexCare_Challenges_Participants_Header_Title = 0x7f150269;
      public static final int MivemexStyle_MivemexCare_Challenges_Participants_Item_Name = 0x7f15026a;
      public static final int MivemexStyle_MivemexCare_Challenges_Participants_Item_Progress = 0x7f15026b;
      public static final int MivemexStyle_MivemexCare_Challenges_RecurringChallenge_JoinButton = 0x7f15026c;
      public static final int MivemexStyle_MivemexCare_Challenges_RecurringChallenge_Tag = 0x7f15026d;
      public static final int MivemexStyle_MivemexCare_Challenges_RecurringChallenge_Tag_Text = 0x7f15026e;
      public static final int MivemexStyle_MivemexCare_Challenges_ShareDialog_Body = 0x7f15026f;
      public static final int MivemexStyle_MivemexCare_Challenges_ShareDialog_Close = 0x7f150270;
      public static final int MivemexStyle_MivemexCare_Challenges_ShareDialog_Goal_Label = 0x7f150271;
      public static final int MivemexStyle_MivemexCare_Challenges_ShareDialog_Loading = 0x7f150272;
      public static final int MivemexStyle_MivemexCare_Challenges_ShareDialog_Subtitle = 0x7f150273;
      public static final int MivemexStyle_MivemexCare_Challenges_ShareDialog_Title = 0x7f150274;
      public static final int MivemexStyle_MivemexCare_Challenges_ShareDialog_Total_Label = 0x7f150275;
      public static final int MivemexStyle_MivemexCare_Challenges_ShareDialog_Total_Stars_Label = 0x7f150276;
      public static final int MivemexStyle_MivemexCare_Challenges_ShareDialog_Total_Value = 0x7f150277;
      public static final int MivemexStyle_MivemexCare_Challenges_StarChallenge_Components_StarGraph_DayOfWeek = 0x7f150278;
      public static final int MivemexStyle_MivemexCare_Challenges_StarChallenge_Details_Caption = 0x7f150279;
      public static final int MivemexStyle_MivemexCare_Challenges_StarChallenge_Details_Card = 0x7f15027a;
      public static final int MivemexStyle_MivemexCare_Challenges_StarChallenge_Details_Date = 0x7f15027b;
      public static final int MivemexStyle_MivemexCare_Challenges_StarChallenge_Details_Day = 0x7f15027c;
      public static final int MivemexStyle_MivemexCare_Challenges_StarChallenge_Details_Stats_Goal = 0x7f15027d;
      public static final int MivemexStyle_MivemexCare_Challenges_StarChallenge_Details_Stats_Label = 0x7f15027e;
      public static final int MivemexStyle_MivemexCare_Challenges_StarChallenge_Details_Stats_Progress = 0x7f15027f;
      public static final int MivemexStyle_MivemexCare_Challenges_StarChallenge_Title = 0x7f150280;
      public static final int MivemexStyle_MivemexCare_Challenges_StarChallenge_WeeklyStats_Card = 0x7f150281;
      public static final int MivemexStyle_MivemexCare_Challenges_StarChallenge_WeeklyStats_Value = 0x7f150282;
      public static final int MivemexStyle_MivemexCare_Challenges_Summary_AllTimeCoins = 0x7f150283;
      public static final int MivemexStyle_MivemexCare_Challenges_Summary_Company = 0x7f150284;
      public static final int MivemexStyle_MivemexCare_Challenges_Summary_Name = 0x7f150285;
      /**
       * The TicketChallengesDialog fields (0x7f1502ae to 0x7f1502b3) come before the
       * TicketChallenges fields, but their IDs are higher. The two groups do not interleave.
       */
      public static final int MivemexStyle_MivemexCare_Challenges_TicketChallengesDialog_Close = 0x7f1502ae;
      public static final int MivemexStyle_MivemexCare_Challenges_TicketChallengesDialog_Goal_Label = 0x7f1502af;
      public static final int MivemexStyle_MivemexCare_Challenges_TicketChallengesDialog_Subtitle = 0x7f1502b0;
      public static final int MivemexStyle_MivemexCare_Challenges_TicketChallengesDialog_Ticket_Icon = 0x7f1502b1;
      public static final int MivemexStyle_MivemexCare_Challenges_TicketChallengesDialog_Ticket_Title = 0x7f1502b2;
      public static final int MivemexStyle_MivemexCare_Challenges_TicketChallengesDialog_Title = 0x7f1502b3;
      public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_BasicTask_Button = 0x7f150286;
      public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_BasicTask_Button_Icon = 0x7f150287;
      public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_BasicTask_Button_Ticket_Icon = 0x7f150288;
      public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_BasicTask_Button_Ticket_Title_End = 0x7f150289;
      public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_BasicTask_Button_Ticket_Title_Start = 0x7f15028a;
      public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_BasicTask_Button_Title = 0x7f15028b;
      public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Bonus_Title_Tag_Icon = 0x7f15028c;
      public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Bonus_Title_Tag_Text = 0x7f15028d;
      public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Button = 0x7f15028e;
      public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Button_Completed = 0x7f15028f;
      public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Button_Info = 0x7f150290;
      public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Button_Text = 0x7f150291;
      public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Buttons_Card = 0x7f150292;
      public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Completed_Tickets_card_Text = 0x7f150293;
      public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Dashboard_Details_Card = 0x7f150294;
      public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Dashboard_Details_Description = 0x7f150295;
      public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Dashboard_Details_Ticket_Title = 0x7f150296;
      public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Dashboard_Details_Ticket_Title_Description = 0x7f150297;
      public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Dashboard_Details_Title = 0x7f150298;
      public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Dashboard_ProgressBar_Icon = 0x7f150299;
      public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Dashboard_ProgressBar_Progress = 0x7f15029a;
      public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Dashboard_ProgressBar_Text = 0x7f15029b;
      public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Dashboard_Title = 0x7f15029c;
      public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_DateRange = 0x7f15029d;
      public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Details_Card = 0x7f15029e;
      public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Details_Description = 0x7f15029f;
      public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Details_Ticket_Icon = 0x7f1502a0;
      public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Details_Ticket_Title = 0x7f1502a1;
      public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Details_Ticket_Title_Description = 0x7f1502a2;
      public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Details_Title = 0x7f1502a3;
      public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Gathered_Progress_Title_Content = 0x7f1502a4;
      public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Gathered_Progress_Title_Label = 0x7f1502a5;
      public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Medal_Tag_Text = 0x7f1502a6;
      public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_ProgressBar_Icon = 0x7f1502a7;
      public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_ProgressBar_Progress = 0x7f1502a8;
      public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_ProgressBar_Text = 0x7f1502a9;
      public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Tag = 0x7f1502aa;
      public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Tag_Text = 0x7f1502ab;
      public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Tasks_Title = 0x7f1502ac;
      public static final int MivemexStyle_MivemexCare_Challenges_TicketChallenges_Title = 0x7f1502ad;
      public static final int MivemexStyle_MivemexCare_Components_ActivityGraph2DView = 0x7f1502b4;
      public static final int MivemexStyle_Page_Loading = 0x7f1502b5;
      public static final int MivemexStyle_PatientDashboard_BottomBar = 0x7f1502b6;
      public static final int MivemexStyle_PatientDashboard_BottomBar_QuickActions = 0x7f1502b7;
      public static final int MivemexStyle_PatientDashboard_DraftMealPlan_Empty_Default_Body = 0x7f1502b8;
      public static final int MivemexStyle_PatientDashboard_DraftMealPlan_Empty_Default_Description = 0x7f1502b9;
      public static final int MivemexStyle_PatientDashboard_DraftMealPlan_Empty_Default_Illustration = 0x7f1502ba;
      public static final int MivemexStyle_PatientDashboard_DraftMealPlan_Empty_Default_Title = 0x7f1502bb;
      public static final int MivemexStyle_PatientDashboard_DraftMealPlan_Empty_NoProfessional_Description = 0x7f1502bc;
      public static final int MivemexStyle_PatientDashboard_DraftMealPlan_Empty_NoProfessional_Illustration = 0x7f1502bd;
      public static final int MivemexStyle_PatientDashboard_DraftMealPlan_Empty_NoProfessional_SeeAvailablePractitioners = 0x7f1502be;
      public static final int MivemexStyle_PatientDashboard_DraftMealPlan_Empty_NoProfessional_Title = 0x7f1502bf;
      public static final int MivemexStyle_PatientDashboard_DraftMealPlan_Empty_NoProfessional_WeHaveCookies = 0x7f1502c0;
      public static final int MivemexStyle_PatientDashboard_DraftMealPlan_Meal = 0x7f1502c1;
      public static final int MivemexStyle_PatientDashboard_DraftMealPlan_Meal_Background = 0x7f1502c2;
      public static final int MivemexStyle_PatientDashboard_DraftMealPlan_Meal_Content_Button_MoreInfo = 0x7f1502c3;
      public static final int MivemexStyle_PatientDashboard_DraftMealPlan_Meal_Content_Item_BelteDor = 0x7f1502c4;
      public static final int MivemexStyle_PatientDashboard_DraftMealPlan_Meal_Content_BelteDorType = 0x7f1502c5;
      public static final int MivemexStyle_PatientDashboard_DraftMealPlan_Meal_Content_MealComponents = 0x7f1502c6;
      public static final int MivemexStyle_PatientDashboard_DraftMealPlan_Meal_Content_Notes_Content = 0x7f1502c7;
      public static final int MivemexStyle_PatientDashboard_DraftMealPlan_Meal_Content_Notes_Title = 0x7f1502c8;
      public static final int MivemexStyle_PatientDashboard_DraftMealPlan_Meal_Header = 0x7f1502c9;
      public static final int MivemexStyle_PatientDashboard_DraftMealPlan_Meal_Header_DirectionIcon = 0x7f1502ca;
      public static final int MivemexStyle_PatientDashboard_DraftMealPlan_Meal_Header_Subtitle = 0x7f1502cb;
      public static final int MivemexStyle_PatientDashboard_DraftMealPlan_Meal_Header_Title = 0x7f1502cc;
      public static final int MivemexStyle_PatientDashboard_Menu_Item_AppointmentRelated_Body = 0x7f1502cd;
      public static final int MivemexStyle_PatientDashboard_Menu_Item_AppointmentRelated_Card = 0x7f1502ce;
      public static final int MivemexStyle_PatientDashboard_Menu_Item_AppointmentRelated_CompanyHasNoFreeAppointments_Features = 0x7f1502cf;
      public static final int MivemexStyle_PatientDashboard_Menu_Item_AppointmentRelated_Title = 0x7f1502d0;
      public static final int MivemexStyle_PatientDashboard_Menu_Item_B2b2cSubscriptionStatus_Body_BulletList = 0x7f1502d1;
      public static final int MivemexStyle_PatientDashboard_Menu_Item_B2b2cSubscriptionStatus_Body_FreemiumPostTrial = 0x7f1502d2;
      public static final int MivemexStyle_PatientDashboard_Menu_Item_B2b2cSubscriptionStatus_Body_Subtitle = 0x7f1502d3;
      public static final int MivemexStyle_PatientDashboard_Menu_Item_B2b2cSubscriptionStatus_Body_Summary = 0x7f1502d4;
      public static final int MivemexStyle_PatientDashboard_Menu_Item_B2b2cSubscriptionStatus_Body_Summary_Text = 0x7f1502d5;
      public static final int MivemexStyle_PatientDashboard_Menu_Item_B2b2cSubscriptionStatus_Body_Title = 0x7f1502d6;
      public static final int MivemexStyle_PatientDashboard_Menu_Item_B2b2cSubscriptionStatus_Plan = 0x7f1502d7;
      public static final int MivemexStyle_PatientDashboard_Menu_Item_B2b2cSubscriptionStatus_RenewDate = 0x7f1502d8;
      public static final int MivemexStyle_PatientDashboard_Menu_Item_Card_ShapeAppearance = 0x7f1502d9;
      public static final int MivemexStyle_PatientDashboard_Menu_Item_Category_Label = 0x7f1502da;
      public static final int MivemexStyle_PatientDashboard_Menu_Item_Default = 0x7f1502db;
      public static final int MivemexStyle_PatientDashboard_Menu_Item_Default_Icon = 0x7f1502dc;
      public static final int MivemexStyle_PatientDashboard_Menu_Item_Default_Icon_ShapeAppearance = 0x7f1502dd;
      public static final int MivemexStyle_PatientDashboard_Menu_Item_Default_Label = 0x7f1502de;
      public static final int MivemexStyle_PatientDashboard_Menu_Item_Default_Loading = 0x7f1502df;
      public static final int MivemexStyle_PatientDashboard_Menu_Item_Default_Tag = 0x7f1502e0;
      public static final int MivemexStyle_PatientDashboard_Menu_Item_Default_Tag_Text = 0x7f1502e1;
      public static final int MivemexStyle_PatientDashboard_Menu_Item_PersonalInfo = 0x7f1502e2;
      public static final int MivemexStyle_PatientDashboard_Menu_Item_PersonalInfo_Avatar = 0x7f1502e3;
      public static final int MivemexStyle_PatientDashboard_Menu_Item_PersonalInfo_Avatar_ShapeAppearance = 0x7f1502e4;
      public static final int MivemexStyle_PatientDashboard_Menu_Item_PersonalInfo_Name = 0x7f1502e5;
      public static final int MivemexStyle_PatientDashboard_Menu_Item_PersonalInfo_Settings = 0x7f1502e6;
      public static final int MivemexStyle_PatientDashboard_Widget_AppointmentRelated_Body = 0x7f1502e7;
      public static final int MivemexStyle_PatientDashboard_Widget_AppointmentRelated_Card = 0x7f1502e8;
      public static final int MivemexStyle_PatientDashboard_Widget_AppointmentRelated_CompanyHasNoFreeAppointments_Features = 0x7f1502e9;
      public static final int MivemexStyle_PatientDashboard_Widget_AppointmentRelated_CompanyHasNoFreeAppointments_Illustration = 0x7f1502ea;
      public static final int MivemexStyle_PatientDashboard_Widget_AppointmentRelated_Title = 0x7f1502eb;
      public static final int MivemexStyle_PatientDashboard_Widget_PrivaVex_PrivaVexMeal_Action = 0x7f1502ec;
      public static final int MivemexStyle_PatientDashboard_Widget_PrivaVex_PrivaVexMeal_Action_Changed = 0x7f1502ed;
      public static final int MivemexStyle_PatientDashboard_Widget_PrivaVex_PrivaVexMeal_Action_Icon = 0x7f1502ee;
      public static final int MivemexStyle_PatientDashboard_Widget_PrivaVex_PrivaVexMeal_Action_Label = 0x7f1502ef;
      public static final int MivemexStyle_PatientDashboard_Widget_PrivaVex_PrivaVexMeal_Action_Label_Changed = 0x7f1502f0;
      public static final int MivemexStyle_PatientDashboard_Widget_PrivaVex_PrivaVexMeal_Action_Label_Planned = 0x7f1502f1;
      public static final int MivemexStyle_PatientDashboard_Widget_PrivaVex_PrivaVexMeal_Action_Label_Skipped = 0x7f1502f2;
      public static final int MivemexStyle_PatientDashboard_Widget_PrivaVex_PrivaVexMeal_Action_Planned = 0x7f1502f3;
      public static final int MivemexStyle_PatientDashboard_Widget_PrivaVex_PrivaVexMeal_Action_Skipped = 0x7f1502f4;
      public static final int MivemexStyle_PatientDashboard_Widget_PrivaVex_PrivaVexMeal_Card = 0x7f1502f5;
      public static final int MivemexStyle_PatientDashboard_Widget_PrivaVex_PrivaVexMeal_Illustration = 0x7f1502f6;
      public static final int MivemexStyle_PatientDashboard_Widget_PrivaVex_PrivaVexMeal_MealName = 0x7f1502f7;
      public static final int MivemexStyle_PatientDashboard_Widget_PrivaVex_PrivaVexMeal_Time = 0x7f1502f8;
      public static final int MivemexStyle_PatientDashboard_Widget_PrivaVex_PrivaVexSeeAll_Card = 0x7f1502f9;
      public static final int MivemexStyle_PatientDashboard_Widget_PrivaVex_PrivaVexSeeAll_Illustration = 0x7f1502fa;
      public static final int MivemexStyle_PatientDashboard_Widget_PrivaVex_PrivaVexSeeAll_SeeAll = 0x7f1502fb;
      public static final int MivemexStyle_PatientDashboard_Widget_PrivaVex_PrivaVexSeeAll_Title = 0x7f1502fc;
      public static final int MivemexStyle_PatientDashboard_Widget_PrivaVex_List = 0x7f1502fd;
      public static final int MivemexStyle_PatientDashboard_Widget_PrivaVex_Title = 0x7f1502fe;
      public static final int MivemexStyle_PatientDashboard_Widget_List = 0x7f1502ff;
      public static final int MivemexStyle_PatientDashboard_Widget_News_Card = 0x7f150300;
      public static final int MivemexStyle_PatientDashboard_Widget_News_Card_ActionButton = 0x7f150301;
      public static final int MivemexStyle_PatientDashboard_Widget_News_Card_Image = 0x7f150302;
      public static final int MivemexStyle_PatientDashboard_Widget_News_Card_Title = 0x7f150303;
      public static final int MivemexStyle_PatientDashboard_Widget_News_OnboardingSlider = 0x7f150304;
      public static final int MivemexStyle_PatientDashboard_Widget_News_Title = 0x7f150305;
      public static final int MivemexStyle_PatientDashboard_Widget_NextAppointment_Action = 0x7f150306;
      public static final int MivemexStyle_PatientDashboard_Widget_NextAppointment_Action_Icon = 0x7f150307;
      public static final int MivemexStyle_PatientDashboard_Widget_NextAppointment_Action_Loading = 0x7f150308;
      public static final int MivemexStyle_PatientDashboard_Widget_NextAppointment_Action_Text = 0x7f150309;
      public static final int MivemexStyle_PatientDashboard_Widget_NextAppointment_BecomeMemberMivemexCare_Description = 0x7f15030a;
      public static final int MivemexStyle_PatientDashboard_Widget_NextAppointment_BecomeMemberMivemexCare_Title = 0x7f15030b;
      public static final int MivemexStyle_PatientDashboard_Widget_NextAppointment_Card = 0x7f15030c;
      public static final int MivemexStyle_PatientDashboard_Widget_NextAppointment_Card_Container = 0x7f15030d;
      public static final int MivemexStyle_PatientDashboard_Widget_NextAppointment_Card_Illustration = 0x7f15030e;
      public static final int MivemexStyle_PatientDashboard_Widget_NextAppointment_DateTime = 0x7f15030f;
      public static final int MivemexStyle_PatientDashboard_Widget_NextAppointment_DateTime_Icon = 0x7f150310;
      public static final int MivemexStyle_PatientDashboard_Widget_NextAppointment_DateTime_Value = 0x7f150311;
      public static final int MivemexStyle_PatientDashboard_Widget_NextAppointment_Professional_Avatar = 0x7f150312;
      public static final int MivemexStyle_PatientDashboard_Widget_NextAppointment_Professional_Avatar_Shape = 0x7f150313;
      public static final int MivemexStyle_PatientDashboard_Widget_NextAppointment_Professional_Name = 0x7f150314;
      public static final int MivemexStyle_PatientDashboard_Widget_NextAppointment_SchedulingStatus_Title_Chip = 0x7f150315;
      public static final int MivemexStyle_PatientDashboard_Widget_NextAppointment_StatusDate = 0x7f150316;
      public static final int MivemexStyle_PatientDashboard_Widget_NextAppointment_Title = 0x7f150317;
      public static final int MivemexStyle_PatientDashboard_Widget_PhysicalActivity_ConnectWithGoogleFit = 0x7f150318;
      public static final int MivemexStyle_PatientDashboard_Widget_PhysicalActivity_ConnectWithGoogleFit_PillShape = 0x7f150319;
      public static final int MivemexStyle_PatientDashboard_Widget_PhysicalActivity_NoLogs_ConnectWithGoogleFit = 0x7f15031a;
      public static final int MivemexStyle_PatientDashboard_Widget_PhysicalActivity_NoLogs_LogWorkout = 0x7f15031b;
      public static final int MivemexStyle_PatientDashboard_Widget_PhysicalActivity_Status_Card = 0x7f15031c;
      public static final int MivemexStyle_PatientDashboard_Widget_PhysicalActivity_Status_Card_Energy = 0x7f15031d;
      public static final int MivemexStyle_PatientDashboard_Widget_PhysicalActivity_Status_Card_Steps = 0x7f15031e;
      public static final int MivemexStyle_PatientDashboard_Widget_PhysicalActivity_Status_Illustration = 0x7f15031f;
      public static final int MivemexStyle_PatientDashboard_Widget_PhysicalActivity_Status_Title = 0x7f150320;
      public static final int MivemexStyle_PatientDashboard_Widget_PhysicalActivity_Status_Value = 0x7f150321;
      public static final int MivemexStyle_PatientDashboard_Widget_PhysicalActivity_Title = 0x7f150322;
      public static final int MivemexStyle_PatientDashboard_Widget_PhysicalActivity_WeekSummary_Card = 0x7f150323;
      public static final int MivemexStyle_PatientDashboard_Widget_PhysicalActivity_WeekSummary_Goals_Header = 0x7f150324;
      public static final int MivemexStyle_PatientDashboard_Widget_PhysicalActivity_WeekSummary_Illustration = 0x7f150325;
      public static final int MivemexStyle_PatientDashboard_Widget_PhysicalActivity_WeekSummary_Progress_Goals = 0x7f150326;
      public static final int MivemexStyle_PatientDashboard_Widget_PhysicalActivity_WeekSummary_Progress_Goals_TextAppearance = 0x7f150327;
      public static final int MivemexStyle_PatientDashboard_Widget_PhysicalActivity_WeekSummary_Progress_PhysicalActivities = 0x7f150328;
      public static final int MivemexStyle_PatientDashboard_Widget_PhysicalActivity_WeekSummary_Progress_PhysicalActivities_TextAppearance = 0x7f150329;
      public static final int MivemexStyle_PatientDashboard_Widget_PhysicalActivity_WeekSummary_Title = 0x7f15032a;
      public static final int MivemexStyle_PatientDashboard_Widget_PhysicalActivity_WeekSummary_WorkoutStreak_Card = 0x7f15032b;
      public static final int MivemexStyle_PatientDashboard_Widget_PhysicalActivity_WeekSummary_WorkoutStreak_DayOfWeek = 0x7f15032c;
      public static final int MivemexStyle_PatientDashboard_Widget_PhysicalActivity_WeekSummary_WorkoutStreak_List = 0x7f15032d;
      public static final int MivemexStyle_PatientDashboard_Widget_PhysicalActivity_WeekSummary_WorkoutStreak_Status = 0x7f15032e;
      public static final int MivemexStyle_PatientDashboard_Widget_ProfessionalRecommendations_List = 0x7f15032f;
      public static final int MivemexStyle_PatientDashboard_Widget_ProfessionalRecommendations_Title = 0x7f150330;
      public static final int MivemexStyle_PatientDashboard_Widget_WaterIntake = 0x7f150331;
      public static final int MivemexStyle_PatientDashboard_Widget_WaterIntake_Button_Icon = 0x7f150332;
      public static final int MivemexStyle_PatientDashboard_Widget_WaterIntake_Button_PlusIcon = 0x7f150333;
      public static final int MivemexStyle_PatientDashboard_Widget_WaterIntake_Button_Title = 0x7f150334;
      public static final int MivemexStyle_PatientDashboard_Widget_WaterIntake_GoalSubtitle = 0x7f150335;
      public static final int MivemexStyle_PatientDashboard_Widget_WaterIntake_Illustration = 0x7f150336;
      public static final int MivemexStyle_PatientDashboard_Widget_WaterIntake_More = 0x7f150337;
      public static final int MivemexStyle_PatientDashboard_Widget_WaterIntake_More_PillShape = 0x7f150338;
      public static final int MivemexStyle_PatientDashboard_Widget_WaterIntake_ProgressBar_Progress = 0x7f150339;
      public static final int MivemexStyle_PatientDashboard_Widget_WaterIntake_ProgressBar_Text = 0x7f15033a;
      public static final int MivemexStyle_PatientDashboard_Widget_WaterIntake_ProgressBar_Text_Goal = 0x7f15033b;
      public static final int MivemexStyle_PatientDashboard_Widget_WaterIntake_ProgressBar_Text_Intake = 0x7f15033c;
      public static final int MivemexStyle_PatientDashboard_Widget_WaterIntake_Title = 0x7f15033d;
      public static final int MivemexStyle_PatientProfile_Avatar = 0x7f15033e;
      public static final int MivemexStyle_PatientProfile_Field_Content = 0x7f15033f;
      public static final int MivemexStyle_PatientProfile_Field_Title = 0x7f150340;
      public static final int MivemexStyle_PatientProfile_Name = 0x7f150341;
      public static final int MivemexStyle_PatientProfile_TopBar = 0x7f150342;
      public static final int MivemexStyle_PatientProfile_Widget_Button_UploadPhoto = 0x7f150343;
      public static final int MivemexStyle_PatientProfile_Widget_Button_UploadPhoto_Overlay = 0x7f150344;
      public static final int MivemexStyle_Patient_Chat_Image_Loading = 0x7f150345;
      public static final int MivemexStyle_Patient_Chat_Message_Attachment_Icon = 0x7f150346;
      public static final int MivemexStyle_Patient_Chat_Message_Attachment_Name = 0x7f150347;
      public static final int MivemexStyle_Patient_Chat_Message_Automatic_Message_Action = 0x7f150348;
      public static final int MivemexStyle_Patient_Chat_Message_Automatic_Separator = 0x7f150349;
      public static final int MivemexStyle_Patient_Chat_Message_Avatar = 0x7f15034a;
      public static final int MivemexStyle_Patient_Chat_Message_Balloon = 0x7f15034b;
      public static final int MivemexStyle_Patient_Chat_Message_Base_Margins_Action = 0x7f15034c;
      public static final int MivemexStyle_Patient_Chat_Message_Change_Appointment_Status = 0x7f15034d;
      public static final int MivemexStyle_Patient_Chat_Message_Change_Appointment_Status_Button = 0x7f15034e;
      public static final int MivemexStyle_Patient_Chat_Message_Image = 0x7f15034f;
      public static final int MivemexStyle_Patient_Chat_Message_Name = 0x7f150350;
      public static final int MivemexStyle_Patient_Chat_Message_Other_Information_Name = 0x7f150351;
      public static final int MivemexStyle_Patient_Chat_Message_Other_Information_Progress_Bar = 0x7f150352;
      public static final int MivemexStyle_Patient_Chat_Message_Other_Information_Value = 0x7f150353;
      public static final int MivemexStyle_Patient_Chat_Message_Status = 0x7f150354;
      public static final int MivemexStyle_Patient_Chat_Message_Text = 0x7f150355;
      public static final int MivemexStyle_Patient_Chat_Message_Time = 0x7f150356;
      public static final int MivemexStyle_Patient_Chat_Message_Time_Patient = 0x7f150357;
      public static final int MivemexStyle_Patient_Conversation_Alert = 0x7f150358;
      public static final int MivemexStyle_Patient_Conversation_Alert_Connection = 0x7f150359;
      public static final int MivemexStyle_Patient_Conversation_Alert_Permission = 0x7f15035a;
      public static final int MivemexStyle_Patient_Conversation_Blocker = 0x7f15035b;
      public static final int MivemexStyle_Patient_Conversation_Messages = 0x7f15035c;
      public static final int MivemexStyle_Patient_Dialog_Title_Highlighter = 0x7f15035d;
      public static final int MivemexStyle_Patient_Dialog_Title_Message = 0x7f15035e;
      public static final int MivemexStyle_Patient_Info_Field_Icon = 0x7f15035f;
      public static final int MivemexStyle_Patient_Profile_Header = 0x7f150360;
      public static final int MivemexStyle_Patient_Profile_Name = 0x7f150361;
      public static final int MivemexStyle_Patient_Profile_Text = 0x7f150362;
      public static final int MivemexStyle_PhysicalActivities_GoogleFitConnection_Switch = 0x7f150363;
      public static final int MivemexStyle_PhysicalActivities_Logs_Date = 0x7f150364;
      public static final int MivemexStyle_PhysicalActivities_Logs_Divider = 0x7f150365;
      public static final int MivemexStyle_PhysicalActivities_Logs_Duration = 0x7f150366;
      public static final int MivemexStyle_PhysicalActivities_Logs_Energy = 0x7f150367;
      public static final int MivemexStyle_PhysicalActivities_Logs_MoreIcon = 0x7f150368;
      public static final int MivemexStyle_PhysicalActivities_Logs_Name = 0x7f150369;
      public static final int MivemexStyle_PhysicalActivities_Logs_Title = 0x7f15036a;
      public static final int MivemexStyle_PhysicalActivity_SearchActivity_Category = 0x7f15036b;
      public static final int MivemexStyle_PhysicalActivity_SearchActivity_Result_Duration = 0x7f15036c;
      public static final int MivemexStyle_PhysicalActivity_SearchActivity_Result_Name = 0x7f15036d;
      public static final int MivemexStyle_PhysicalActivity_SearchActivity_Result_Separator = 0x7f15036e;
      public static final int MivemexStyle_ProfessionalAppointment_DateSeparator = 0x7f15036f;
      public static final int MivemexStyle_ProfessionalAppointment_Location = 0x7f150370;
      public static final int MivemexStyle_ProfessionalAppointment_PatientName = 0x7f150371;
      public static final int MivemexStyle_ProfessionalAppointment_Time = 0x7f150372;
      public static final int MivemexStyle_ProfessionalDashboard_Patients_Item_LoadStateFooter_Progress = 0x7f150373;
      public static final int MivemexStyle_ProfessionalDashboard_Patients_Item_LoadStateFooter_Refresh = 0x7f150374;
      public static final int MivemexStyle_ProfessionalDashboard_Patients_Item_Patient_Card = 0x7f150375;
      public static final int MivemexStyle_ProfessionalDashboard_Patients_Item_Patient_Name = 0x7f150376;
      public static final int MivemexStyle_ProfessionalDashboard_Patients_Item_Patient_Workplace_Icon = 0x7f150377;
      public static final int MivemexStyle_ProfessionalDashboard_Patients_Item_Patient_Workplace_Name = 0x7f150378;
      public static final int MivemexStyle_ProfessionalDashboard_Patients_Item_Search = 0x7f150379;
      public static final int MivemexStyle_ProfessionalDashboard_Patients_Item_SearchMore = 0x7f15037a;
      public static final int MivemexStyle_ProfessionalProfile_Avatar = 0x7f15037b;
      public static final int MivemexStyle_ProfessionalProfile_Field_Content = 0x7f15037c;
      public static final int MivemexStyle_ProfessionalProfile_Field_Title = 0x7f15037d;
      public static final int MivemexStyle_ProfessionalProfile_Name = 0x7f15037e;
      public static final int MivemexStyle_ProfessionalProfile_TopBar = 0x7f15037f;
      public static final int MivemexStyle_ProgressStep_Progress = 0x7f150380;
      public static final int MivemexStyle_Recipes_Dialog = 0x7f150381;
      public static final int MivemexStyle_Recipes_RecipeItem_Icon = 0x7f150386;
      public static final int MivemexStyle_Recipes_RecipeItem_Name = 0x7f150387;
      public static final int MivemexStyle_Recipes_RecipeItem_TotalTime = 0x7f150388;
      /**
       * The Recipes_Recipe fields (0x7f150382 to 0x7f150385) fall between Recipes_Dialog
       * (0x7f150381) and the RecipeItem fields (0x7f150386 onward). They are listed after both.
       */
      public static final int MivemexStyle_Recipes_Recipe_Information_Card_Title = 0x7f150382;
      public static final int MivemexStyle_Recipes_Recipe_PreparationStep_Container = 0x7f150383;
      public static final int MivemexStyle_Recipes_Recipe_PreparationStep_Description = 0x7f150384;
      public static final int MivemexStyle_Recipes_Recipe_PreparationStep_IsDone = 0x7f150385;
      public static final int MivemexStyle_Recommendation_Card_Subtitle = 0x7f150389;
      public static final int MivemexStyle_Recommendation_Card_Title = 0x7f15038a;
      public static final int MivemexStyle_Recommendation_Items_TextView = 0x7f15038b;
      /**
       * This name begins MivemexStyle_ShapeAppearance, not MivemexStyle_ShoppingLists, and its value
       * (0x7f150393) is two below the field that follows.
       */
      public static final int MivemexStyle_ShapeAppearance_ShoppingLists_NewShoppingList_Automatic_NumberOfWeeks_Button = 0x7f150393;
      public static final int MivemexStyle_ShoppingLists_NewShoppingList_Automatic_NumberOfWeeks_Button = 0x7f150395;
      public static final int MivemexStyle_ShoppingLists_NewShoppingList_Card_Manual = 0x7f150396;
      public static final int MivemexStyle_ShoppingLists_NewShoppingList_Card_Subtitle = 0x7f150397;
      public static final int MivemexStyle_ShoppingLists_NewShoppingList_Card_Title = 0x7f150398;
      public static final int MivemexStyle_ShoppingLists_ShoppingListItem_Info = 0x7f15039f;
      public static final int MivemexStyle_ShoppingLists_ShoppingListItem_IsDone = 0x7f1503a0;
      public static final int MivemexStyle_ShoppingLists_ShoppingListItem_Name = 0x7f1503a1;
      public static final int MivemexStyle_ShoppingLists_ShoppingListItem_Options = 0x7f1503a2;
      /**
       * The ShoppingList fields (0x7f150399 to 0x7f15039e) have lower IDs than the ShoppingListItem
       * fields listed before them (0x7f15039f to 0x7f1503a2).
       */
      public static final int MivemexStyle_ShoppingLists_ShoppingList_Card = 0x7f150399;
      public static final int MivemexStyle_ShoppingLists_ShoppingList_Info = 0x7f15039a;
      public static final int MivemexStyle_ShoppingLists_ShoppingList_Name = 0x7f15039b;
      public static final int MivemexStyle_ShoppingLists_ShoppingList_Options = 0x7f15039c;
      public static final int MivemexStyle_ShoppingLists_ShoppingList_Status = 0x7f15039d;
      public static final int MivemexStyle_ShoppingLists_ShoppingList_Status_Progress = 0x7f15039e;
      public static final int MivemexStyle_Time_Range_CheckBox = 0x7f1503c9;
      public static final int MivemexStyle_Toggle_Button = 0x7f1503ca;
      public static final int MivemexStyle_WaterIntake_Components_TimeLineChart = 0x7f1503cc;
      public static final int MivemexStyle_WaterIntake_DailyDescriptionText = 0x7f1503cd;
      public static final int MivemexStyle_WaterIntake_DailyIntake = 0x7f1503ce;
      public static final int MivemexStyle_WaterIntake_DailyValueText = 0x7f1503cf;
      public static final int MivemexStyle_WaterIntake_Logs_Item_Icon = 0x7f1503d0;
      public static final int MivemexStyle_WaterIntake_Logs_Item_MoreIcon = 0x7f1503d1;
      public static final int MivemexStyle_WaterIntake_Logs_Item_QuantityText = 0x7f1503d2;
      public static final int MivemexStyle_WaterIntake_Logs_Item_TimeText = 0x7f1503d3;
      public static final int MivemexStyle_Water_Intake_Record_Input_Date = 0x7f1503d4;
      public static final int MivemexStyle_WelcomeDialog = 0x7f1503d5;
      public static final int MivemexStyle_WelcomeDialog_Button = 0x7f1503d6;
      public static final int MivemexStyle_WelcomeDialog_Button_NoBackground = 0x7f1503d7;
      public static final int MivemexStyle_WelcomeDialog_SelsaRo_BodyAppearance = 0x7f1503d8;
      public static final int MivemexTheme = 0x7f1503d9;
      /**
       * The MivemexThemeOverlay fields (0x7f1503e7, 0x7f1503e9, 0x7f1503ea) come before the
       * MivemexTheme_ fields here, yet their values are higher than all of those (0x7f1503da to
       * 0x7f1503e6). Their entry indexes also skip 0x03e8.
       */
      public static final int MivemexThemeOverlay_App_AlertDialog = 0x7f1503e7;
      public static final int MivemexThemeOverlay_PatientDashboard_Widget_WaterIntake = 0x7f1503e9;
      public static final int MivemexThemeOverlay_Recipes_Dialog = 0x7f1503ea;
      public static final int MivemexTheme_Accounts = 0x7f1503da;
      public static final int MivemexTheme_Dashboard = 0x7f1503db;
      public static final int MivemexTheme_Light_DarkActionBar = 0x7f1503dc;
      public static final int MivemexTheme_MainActivity = 0x7f1503dd;
      public static final int MivemexTheme_NoActionBar_FullScreen = 0x7f1503de;
      public static final int MivemexTheme_ProgressBar = 0x7f1503df;
      public static final int MivemexTheme_Secondary = 0x7f1503e0;
      public static final int MivemexTheme_Settings = 0x7f1503e1;
      public static final int MivemexTheme_Toolbar = 0x7f1503e2;
      public static final int MivemexTheme_Translucent = 0x7f1503e3;
      public static final int MivemexTheme_V2 = 0x7f1503e4;
      public static final int MivemexTheme_V2_FullScreenDialog = 0x7f1503e5;
      public static final int MivemexTheme_V2_NoActionBar = 0x7f1503e6;
      /**
       * From here on, entry indexes jump in large steps (0x03eb, then 0x0436, 0x04c8 and 0x0531).
       * Neighbouring fields in this listing can be far apart in the resource table.
       */
      public static final int PagerSlidingTabStripStyle = 0x7f1503eb;
      public static final int ShapeAppearanceOverlay_App_CornerSize50Percent = 0x7f150436;
      public static final int ShapeAppearanceOverlay_Components_Card_Legacy = 0x7f150437;
      public static final int Text_Input_Water_Intake_Record_Label = 0x7f1504c8;
      /**
       * Highest value in this class: entry 0x0531, which is 1329, still well inside the 16-bit entry
       * range.
       */
      public static final int Theme_Semi_Transparent = 0x7f150531;
  }

  /**
   * The index constants give positions within the int arrays below, one array per custom view. Read
   * a view's attributes with its array and index with these constants.
   */
  public static final class styleable {
      /**
       * The thirteen ActivityGraph2DView indices run from 0 to 12 and match the thirteen entries of
       * that array. For example, agv_stroke_width = 12 reads the last entry.
       */
      public static final int ActivityGraph2DView_agv_circle_gap = 0;
      public static final int ActivityGraph2DView_agv_icon_src = 1;
      public static final int ActivityGraph2DView_agv_inner_overflow_progress_color = 2;
      public static final int ActivityGraph2DView_agv_inner_progress = 3;
      public static final int ActivityGraph2DView_agv_inner_progress_color = 4;
      public static final int ActivityGraph2DView_agv_inner_progress_max = 5;
      public static final int ActivityGraph2DView_agv_inner_track_color = 6;
      public static final int ActivityGraph2DView_agv_outer_overflow_progress_color = 7;
      public static final int ActivityGraph2DView_agv_outer_progress = 8;
      public static final int ActivityGraph2DView_agv_outer_progress_color = 9;
      public static final int ActivityGraph2DView_agv_outer_progress_max = 10;
      public static final int ActivityGraph2DView_agv_outer_track_color = 11;
      public static final int ActivityGraph2DView_agv_stroke_width = 12;
      /**
       * BasicTaskWidgetButtonView and OtherTaskWidgetButtonView each declare five attributes at the
       * same positions. Keep each constant equal to its attribute's position in its own array.
       */
      public static final int BasicTaskWidgetButtonView_btwb_alpha = 0;
      public static final int BasicTaskWidgetButtonView_btwb_icon_src = 1;
      public static final int BasicTaskWidgetButtonView_btwb_number_ticket = 2;
      public static final int BasicTaskWidgetButtonView_btwb_ticket_goal = 3;
      public static final int BasicTaskWidgetButtonView_btwb_title = 4;
      /**
       * These two views take one attribute each, so their only index is 0 in a one-entry array.
       */
      public static final int ChallengeGoalsView_cg_individual_goal_enabled = 0;
      public static final int ChallengeProgressView_cp_individual_goal_enabled = 0;
      public static final int GoalLabelView_gl_goal = 0;
      public static final int GoalLabelView_gl_value = 1;
      public static final int NextAppointmentWidgetActionButtonView_nawab_icon_background = 0;
      public static final int NextAppointmentWidgetActionButtonView_nawab_icon_src = 1;
      public static final int NextAppointmentWidgetActionButtonView_nawab_icon_tint = 2;
      public static final int NextAppointmentWidgetActionButtonView_nawab_title = 3;
      public static final int NextAppointmentWidgetConfirmationChipView_nawcc_icon = 0;
      public static final int NextAppointmentWidgetConfirmationChipView_nawcc_icon_tint = 1;
      public static final int NextAppointmentWidgetConfirmationChipView_nawcc_text = 2;
      public static final int NextAppointmentWidgetConfirmationChipView_nawcc_text_color = 3;
      public static final int OtherTaskWidgetButtonView_otwb_alpha = 0;
      public static final int OtherTaskWidgetButtonView_otwb_icon_src = 1;
      public static final int OtherTaskWidgetButtonView_otwb_number_ticket = 2;
      public static final int OtherTaskWidgetButtonView_otwb_ticket_goal = 3;
      public static final int OtherTaskWidgetButtonView_otwb_title = 4;
      public static final int PhysicalActivityStatsWidgetView_pasw_illustration_src = 0;
      public static final int PhysicalActivityStatsWidgetView_pasw_title_plural = 1;
      public static final int PhysicalActivityStatsWidgetView_pasw_value = 2;
      public static final int WaterIntakeWidgetButtonView_wiwb_icon_src = 0;
      public static final int WaterIntakeWidgetButtonView_wiwb_title = 1;
      /**
       * Each array's length must equal the count of its index constants. Reordering entries without
       * renumbering the constants makes a view read the wrong attribute.
       */
      public static final int[] ActivityGraph2DView = {2130968620, 2130968621, 2130968622, 2130968623, 2130968624,
              2130968625, 2130968626, 2130968627, 2130968628, 2130968629, 2130968630, 2130968631, 2130968632};
      public static final int[] BasicTaskWidgetButtonView = {2130968751, 2130968752, 2130968753, 2130968754, 2130968755};
      public static final int[] ChallengeGoalsView = {2130968793};
      public static final int[] ChallengeProgressView = {2130968981};
      public static final int[] GoalLabelView = {2130969203, 2130969204};
      public static final int[] NextAppointmentWidgetActionButtonView = {2130969915, 2130969916, 2130969917, 2130969918};
      public static final int[] NextAppointmentWidgetConfirmationChipView = {2130969919, 2130969920, 2130969921,
              2130969922};
      public static final int[] OtherTaskWidgetButtonView = {2130969958, 2130969959, 2130969960, 2130969961, 2130969962};
      public static final int[] PhysicalActivityStatsWidgetView = {2130969982, 2130969983, 2130969984};
      /**
       * Index 1 for wiwb_title needs both entries here. Dropping one makes that lookup fall outside
       * the array.
       */
      public static final int[] WaterIntakeWidgetButtonView = {2130970425, 2130970426};
  }

  /**
   * These handles name XML resources that are read as parsed XML rather than inflated as views.
   */
  public static final class xml {
      public static final int authenticator = 2132213760;
      public static final int locales_config = 2132213763;
      public static final int professional_preferences = 2132213764;
      public static final int provider_paths = 2132213765;
  }
}
