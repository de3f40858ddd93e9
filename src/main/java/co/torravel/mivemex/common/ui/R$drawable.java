package co.torravel.mivemex.common.ui;

/**
 * Drawable resource ids, loaded through Resources or ContextCompat.getDrawable. The numeric
 * suffixes in these names are only part of the key, and nothing in this class ties them to a pixel
 * size.
 */
public final class R$drawable {
  public static final int ic_figma_add_photo_24 = 2131230943;

  public static final int ic_figma_appointment_task_40 = 2131230945;

  public static final int ic_figma_arrow_direction_arrow_down_24 = 2131230946;

  public static final int ic_figma_arrow_direction_arrow_up_24 = 2131230947;

  public static final int ic_figma_arrow_nav_back = 2131230950;

  public static final int ic_figma_arrow_nav_forward = 2131230951;

  public static final int ic_figma_arrow_right_alt = 2131230952;

  public static final int ic_figma_bar_arrow_nav_back = 2131230953;

  public static final int ic_figma_check_20 = 2131230956;

  public static final int ic_figma_check_in_tasks_40 = 2131230958;

  public static final int ic_figma_complete_appointment = 2131230959;

  public static final int ic_figma_corporate_24 = 2131230960;

  public static final int ic_figma_food_diary_task_40 = 2131230967;

  public static final int ic_figma_gold_ticket_20 = 2131230968;

  public static final int ic_figma_happy_26 = 2131230969;

  public static final int ic_figma_happy_plus_26 = 2131230970;

  public static final int ic_figma_medal_bronze = 2131230984;

  public static final int ic_figma_medal_gold = 2131230985;

  public static final int ic_figma_medal_silver = 2131230986;

  public static final int ic_figma_more_vert_24 = 2131230989;

  public static final int ic_figma_neutral_26 = 2131230990;

  public static final int ic_figma_mivemex_heart_24 = 2131230992;

  public static final int ic_figma_referral_task_40 = 2131230999;

  public static final int ic_figma_sad_26 = 2131231001;

  public static final int ic_figma_sad_plus_26 = 2131231002;

  public static final int ic_figma_send_20 = 2131231003;

  /**
   * ic_figma_star_fill_w100 (2131231006) and ic_md3_star_fill (2131231076) are separate drawables
   * with separate ids.
   */
  public static final int ic_figma_star_fill_w100 = 2131231006;

  public static final int ic_figma_star_task_40 = 2131231007;

  public static final int ic_figma_star_w100 = 2131231008;

  public static final int ic_figma_ticked_completed = 2131231010;

  public static final int ic_figma_ticket_blocked = 2131231011;

  public static final int ic_figma_ticket_icon = 2131231012;

  public static final int ic_figma_time_18 = 2131231013;

  public static final int ic_figma_time_with_background_24 = 2131231015;

  public static final int ic_figma_water_intake_task_40 = 2131231023;

  public static final int ic_gmd_camera_alt = 2131231030;

  /**
   * The ic_md3_ ids run almost contiguously from 2131231045 to 2131231085 in name order. Adding an
   * icon among them shifts the ids that follow.
   */
  public static final int ic_md3_add_24 = 2131231045;

  public static final int ic_md3_arrow_back_48 = 2131231046;

  public static final int ic_md3_arrow_forward_48 = 2131231047;

  public static final int ic_md3_assignment_24 = 2131231048;

  public static final int ic_md3_attachment_48 = 2131231049;

  public static final int ic_md3_calendar_today = 2131231050;

  public static final int ic_md3_check_24 = 2131231051;

  public static final int ic_md3_close_24 = 2131231052;

  public static final int ic_md3_content_copy_inverted_20 = 2131231054;

  public static final int ic_md3_edit_24 = 2131231055;

  public static final int ic_md3_event_24 = 2131231056;

  public static final int ic_md3_flag_48 = 2131231058;

  public static final int ic_md3_forward_24 = 2131231059;

  public static final int ic_md3_group_add_20 = 2131231060;

  public static final int ic_md3_help_24 = 2131231061;

  public static final int ic_md3_info_16 = 2131231062;

  public static final int ic_md3_keyboard_arrow_down = 2131231063;

  public static final int ic_md3_keyboard_arrow_left = 2131231064;

  public static final int ic_md3_keyboard_arrow_right = 2131231065;

  public static final int ic_md3_keyboard_arrow_up = 2131231066;

  public static final int ic_md3_language_24 = 2131231067;

  public static final int ic_md3_location_on = 2131231068;

  public static final int ic_md3_mobile_friendly_24 = 2131231070;

  public static final int ic_md3_payments_24 = 2131231071;

  public static final int ic_md3_person_16 = 2131231072;

  public static final int ic_md3_schedule_24 = 2131231073;

  public static final int ic_md3_search_20 = 2131231074;

  public static final int ic_md3_share_24 = 2131231075;

  public static final int ic_md3_star_fill = 2131231076;

  public static final int ic_md3_swap_horiz_24 = 2131231077;

  public static final int ic_md3_sync_48 = 2131231078;

  public static final int ic_md3_undo_20 = 2131231079;

  public static final int ic_md3_verified_24 = 2131231080;

  public static final int ic_md3_visibility_48 = 2131231081;

  public static final int ic_md3_visibility_off_48 = 2131231082;

  public static final int ic_md3_watch_24 = 2131231083;

  public static final int ic_md3_watch_off_24 = 2131231084;

  public static final int ic_md3_workspace_premium_48 = 2131231085;

  public static final int ic_round_close = 2131231094;

  public static final int illustration_meal_spaghetti = 2131231108;

  /**
   * The checkbox drawable and its checked and unchecked variants have three consecutive ids
   * (2131231227 to 2131231229). They are unrelated to the view ids R$id.checked and
   * R$id.unchecked.
   */
  public static final int mivemex_checkbox_button = 2131231227;

  public static final int mivemex_checkbox_button_checked = 2131231228;

  public static final int mivemex_checkbox_button_unchecked = 2131231229;

  public static final int mivemex_dropdown_end_action_button_background = 2131231230;

  public static final int mivemex_dropdown_end_icon = 2131231231;

  public static final int mivemex_list_item_background = 2131231232;

  public static final int mivemex_logo = 2131231233;

  public static final int mivemex_onboarding_slider_dot_background = 2131231234;

  public static final int mivemex_search_background = 2131231235;

  public static final int mivemex_toast_background = 2131231236;

  public static final int mivemex_todo_button = 2131231237;

  public static final int mivemex_todo_button_checked = 2131231238;

  public static final int mivemex_todo_button_unchecked = 2131231239;

  public static final int mivemex_top_bar_action_button_background = 2131231240;

  public static final int mivemex_top_nav_background = 2131231241;

  /**
   * The placeholder ids are consecutive from 2131231244 to 2131231249. Each _legacy variant sorts
   * directly after its base name.
   */
  public static final int placeholder_patient_male = 2131231244;

  public static final int placeholder_professional_female = 2131231245;

  public static final int placeholder_professional_female_legacy = 2131231246;

  public static final int placeholder_professional_male = 2131231247;

  public static final int placeholder_professional_male_legacy = 2131231248;

  public static final int placeholder_professional_other = 2131231249;
}
