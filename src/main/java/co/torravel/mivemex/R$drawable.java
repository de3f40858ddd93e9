package co.torravel.mivemex;

/**
 * Drawable resource IDs. Each value packs three fields as 0xPPTTEEEE: package byte 0x7f, type byte
 * 0x08 shared by every constant in this class, and a 16-bit entry index. A value is a handle for
 * resource lookups, never pixel data, a colour or a size. As static final ints with constant
 * initializers they are compile-time constants that Java copies into every class reading them,
 * including switch case labels, so a changed value reaches only classes that are compiled again.
 */
public final class R$drawable {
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
