package co.torravel.mivemex.common.ui;

public final class R {

  /**
   * Theme attribute ids. Each names a slot that the current theme fills, so it is resolved through
   * the theme (for example Theme.resolveAttribute) and never read directly as a color. The fields
   * are compile-time constants, so Java callers inline the number and must be rebuilt when it
   * changes. Resource ids are assigned at build time and can shift between builds, so they are never
   * stored outside the app.
   */
  public static final class attr {
    /**
     * Each shade scale uses consecutive ids. For example, blue_100 is 2130968720 and blue_900 is
     * 2130968720 + 8 = 2130968728. The jump to coral_100 at 2130968955 means an id cannot be derived
     * by stepping from one scale into the next.
     */
    public static final int blue_100 = 2130968720;

    public static final int blue_200 = 2130968721;

    public static final int blue_300 = 2130968722;

    public static final int blue_400 = 2130968723;

    public static final int blue_500 = 2130968724;

    public static final int blue_600 = 2130968725;

    public static final int blue_700 = 2130968726;

    public static final int blue_800 = 2130968727;

    public static final int blue_900 = 2130968728;

    public static final int coral_100 = 2130968955;

    public static final int coral_200 = 2130968956;

    public static final int coral_300 = 2130968957;

    public static final int coral_400 = 2130968958;

    public static final int coral_500 = 2130968959;

    public static final int coral_600 = 2130968960;

    public static final int coral_700 = 2130968961;

    public static final int coral_800 = 2130968962;

    public static final int coral_900 = 2130968963;

    /**
     * The error, success and warning sets run dark, light, medium (2130969080 to 2130969082). Ids
     * follow the names as text, not any intensity order.
     */
    public static final int error_dark = 2130969080;

    public static final int error_light = 2130969081;

    public static final int error_medium = 2130969082;

    public static final int fuchsia_100 = 2130969192;

    public static final int fuchsia_200 = 2130969193;

    public static final int fuchsia_300 = 2130969194;

    public static final int fuchsia_400 = 2130969195;

    public static final int fuchsia_500 = 2130969196;

    public static final int fuchsia_600 = 2130969197;

    public static final int fuchsia_700 = 2130969198;

    public static final int fuchsia_800 = 2130969199;

    public static final int fuchsia_900 = 2130969200;

    /**
     * gray_900 (2130969215) and green_100 (2130969216) are adjacent, so adding an attribute that
     * sorts between them would move every later id.
     */
    public static final int gray_100 = 2130969207;

    public static final int gray_200 = 2130969208;

    public static final int gray_300 = 2130969209;

    public static final int gray_400 = 2130969210;

    public static final int gray_500 = 2130969211;

    public static final int gray_600 = 2130969212;

    public static final int gray_700 = 2130969213;

    public static final int gray_800 = 2130969214;

    public static final int gray_900 = 2130969215;

    public static final int green_100 = 2130969216;

    public static final int green_200 = 2130969217;

    public static final int green_300 = 2130969218;

    public static final int green_400 = 2130969219;

    public static final int green_500 = 2130969220;

    public static final int green_600 = 2130969221;

    public static final int green_700 = 2130969222;

    public static final int green_800 = 2130969223;

    public static final int green_900 = 2130969224;

    /**
     * These nabl_ attributes are exactly the entries of R$styleable.MivemexAppBarLayout, in the same
     * order, from index 0 to 8.
     */
    public static final int nabl_arrow_nav_bar_next_icon = 2130969899;

    public static final int nabl_arrow_nav_bar_next_icon_tint = 2130969900;

    public static final int nabl_arrow_nav_bar_previous_icon = 2130969901;

    public static final int nabl_arrow_nav_bar_previous_icon_tint = 2130969902;

    public static final int nabl_arrow_nav_bar_title = 2130969903;

    public static final int nabl_edit_text_hint = 2130969904;

    public static final int nabl_page_title_menu = 2130969905;

    public static final int nabl_page_title_title = 2130969906;

    public static final int nabl_top_bar_logo = 2130969907;

    /**
     * This is the only entry of R$styleable.MivemexLoadingButton.
     */
    public static final int nlb_state_processing = 2130969926;

    /**
     * The nos_ attributes make up R$styleable.MivemexOnboardingSliderView, with nos_dots_color at
     * index 0 through nos_selected_dot_color at index 5.
     */
    public static final int nos_dots_color = 2130969927;

    public static final int nos_dots_size = 2130969928;

    public static final int nos_dots_spacing = 2130969929;

    public static final int nos_dots_width_factor = 2130969930;

    public static final int nos_progress_mode = 2130969931;

    public static final int nos_selected_dot_color = 2130969932;

    /**
     * None of the mivemex* attributes appears in any array in R$styleable, so they are reached only
     * by theme lookup.
     */
    public static final int mivemexBodyColor = 2130969936;

    public static final int mivemexChartFillColor = 2130969938;

    public static final int mivemexChartLabelBackgroundColor = 2130969939;

    public static final int mivemexColorDefault = 2130969940;

    public static final int mivemexColorOnOutlined = 2130969941;

    public static final int mivemexColorOutlined = 2130969942;

    public static final int mivemexColorSuccess = 2130969943;

    public static final int mivemexColorWarning = 2130969944;

    public static final int mivemexPageTileStyle = 2130969945;

    public static final int mivemexPrimarySubtitleColor = 2130969946;

    public static final int mivemexSecondarySubtitleColor = 2130969947;

    public static final int mivemexSecondaryTextColor = 2130969948;

    public static final int mivemexTitleColor = 2130969949;

    public static final int petrol_100 = 2130969992;

    public static final int petrol_200 = 2130969993;

    public static final int petrol_300 = 2130969994;

    public static final int petrol_400 = 2130969995;

    public static final int petrol_500 = 2130969996;

    public static final int petrol_600 = 2130969997;

    public static final int petrol_700 = 2130969998;

    public static final int petrol_800 = 2130969999;

    public static final int petrol_900 = 2130970000;

    public static final int success_dark = 2130970182;

    public static final int success_light = 2130970183;

    public static final int success_medium = 2130970184;

    public static final int violet_100 = 2130970394;

    public static final int violet_200 = 2130970395;

    public static final int violet_300 = 2130970396;

    public static final int violet_400 = 2130970397;

    public static final int violet_500 = 2130970398;

    public static final int violet_600 = 2130970399;

    public static final int violet_700 = 2130970400;

    public static final int violet_800 = 2130970401;

    public static final int violet_900 = 2130970402;

    public static final int warning_dark = 2130970406;

    public static final int warning_light = 2130970407;

    public static final int warning_medium = 2130970408;

    public static final int yellow_100 = 2130970430;

    public static final int yellow_200 = 2130970431;

    public static final int yellow_300 = 2130970432;

    public static final int yellow_400 = 2130970433;

    public static final int yellow_500 = 2130970434;

    public static final int yellow_600 = 2130970435;

    public static final int yellow_700 = 2130970436;

    public static final int yellow_800 = 2130970437;

    public static final int yellow_900 = 2130970438;
  }

  /**
   * Boolean resource id. It is read with Resources.getBoolean, not resolved as a theme attribute.
   */
  public static final class bool {
    public static final int windowTranslucentStatus = 2131034127;
  }

  /**
   * Color resource ids, read as resources rather than resolved through the theme. They differ from
   * the R$attr entries with the same names: gray_100 here is 2131099792, but R$attr.gray_100 is
   * 2130969207. Passing one where the other is expected loads the wrong resource or fails to
   * resolve.
   */
  public static final class color {
    /**
     * The blue_ and gray_ scales here step by tens, while the mivemex_ scales step by hundreds. The
     * two sets are separate resources with separate ids.
     */
    public static final int blue_05 = 2131099687;

    public static final int blue_10 = 2131099688;

    public static final int blue_20 = 2131099689;

    public static final int blue_30 = 2131099690;

    public static final int blue_50 = 2131099691;

    public static final int blue_60 = 2131099692;

    public static final int blue_70 = 2131099693;

    public static final int brown = 2131099700;

    public static final int components_bottom_summary_button_background = 2131099730;

    /**
     * Ids follow the names compared as text, not as numbers: gray_10 is 2131099791, gray_100 is
     * 2131099792, gray_110 is 2131099793 and gray_20 is 2131099794.
     */
    public static final int gray_10 = 2131099791;

    public static final int gray_100 = 2131099792;

    public static final int gray_110 = 2131099793;

    public static final int gray_20 = 2131099794;

    public static final int gray_30 = 2131099795;

    public static final int gray_40 = 2131099796;

    public static final int gray_50 = 2131099797;

    public static final int gray_60 = 2131099798;

    public static final int gray_70 = 2131099799;

    public static final int gray_80 = 2131099800;

    public static final int gray_90 = 2131099801;

    /**
     * The gray_alternative_ entries sort after every gray_ number because of the longer name, taking
     * 2131099802 to 2131099807.
     */
    public static final int gray_alternative_30 = 2131099802;

    public static final int gray_alternative_50 = 2131099803;

    public static final int gray_alternative_60 = 2131099804;

    public static final int gray_alternative_70 = 2131099805;

    public static final int gray_alternative_80 = 2131099806;

    public static final int gray_alternative_90 = 2131099807;

    public static final int green_darker = 2131099808;

    public static final int green_light = 2131099809;

    /**
     * mivemex_blue_100 to mivemex_blue_900 run consecutively from 2131100787 to 2131100795.
     */
    public static final int mivemex_blue_100 = 2131100787;

    public static final int mivemex_blue_200 = 2131100788;

    public static final int mivemex_blue_300 = 2131100789;

    public static final int mivemex_blue_400 = 2131100790;

    public static final int mivemex_blue_500 = 2131100791;

    public static final int mivemex_blue_600 = 2131100792;

    public static final int mivemex_blue_700 = 2131100793;

    public static final int mivemex_blue_800 = 2131100794;

    public static final int mivemex_blue_900 = 2131100795;

    /**
     * The button entries sit in the same numbering as the palette. Adding a color that sorts before
     * them shifts these ids as well.
     */
    public static final int mivemex_button_text_one_tone_background_tint = 2131100796;

    public static final int mivemex_button_text_one_tone_background_tint_blue = 2131100797;

    public static final int mivemex_button_text_one_tone_background_tint_violet = 2131100798;

    public static final int mivemex_button_text_outline_background_color_violet = 2131100799;

    public static final int mivemex_button_text_outline_background_tint = 2131100800;

    public static final int mivemex_button_text_outline_icon_tint = 2131100801;

    public static final int mivemex_button_text_outline_stroke_color_violet = 2131100802;

    public static final int mivemex_button_text_outline_text_color = 2131100803;

    public static final int mivemex_button_text_two_tone_background_tint = 2131100804;

    public static final int mivemex_button_text_two_tone_background_tint_blue = 2131100805;

    public static final int mivemex_coral_100 = 2131100809;

    public static final int mivemex_coral_200 = 2131100810;

    public static final int mivemex_coral_300 = 2131100811;

    public static final int mivemex_coral_400 = 2131100812;

    public static final int mivemex_coral_500 = 2131100813;

    public static final int mivemex_coral_600 = 2131100814;

    public static final int mivemex_coral_700 = 2131100815;

    public static final int mivemex_coral_800 = 2131100816;

    public static final int mivemex_coral_900 = 2131100817;

    public static final int mivemex_dropdown_end_icon_tint_color = 2131100818;

    public static final int mivemex_error_dark = 2131100819;

    public static final int mivemex_error_light = 2131100820;

    public static final int mivemex_error_medium = 2131100821;

    public static final int mivemex_fuchsia_100 = 2131100822;

    public static final int mivemex_fuchsia_200 = 2131100823;

    public static final int mivemex_fuchsia_300 = 2131100824;

    public static final int mivemex_fuchsia_400 = 2131100825;

    public static final int mivemex_fuchsia_500 = 2131100826;

    public static final int mivemex_fuchsia_600 = 2131100827;

    public static final int mivemex_fuchsia_700 = 2131100828;

    public static final int mivemex_fuchsia_800 = 2131100829;

    public static final int mivemex_fuchsia_900 = 2131100830;

    public static final int mivemex_gray_100 = 2131100831;

    public static final int mivemex_gray_200 = 2131100832;

    public static final int mivemex_gray_300 = 2131100833;

    public static final int mivemex_gray_400 = 2131100834;

    public static final int mivemex_gray_500 = 2131100835;

    public static final int mivemex_gray_600 = 2131100836;

    public static final int mivemex_gray_700 = 2131100837;

    public static final int mivemex_gray_800 = 2131100838;

    public static final int mivemex_gray_900 = 2131100839;

    /**
     * mivemex_green (2131100840) comes right before mivemex_green_100 (2131100841) because the
     * shorter name sorts first.
     */
    public static final int mivemex_green = 2131100840;

    public static final int mivemex_green_100 = 2131100841;

    public static final int mivemex_green_200 = 2131100842;

    public static final int mivemex_green_300 = 2131100843;

    public static final int mivemex_green_400 = 2131100844;

    public static final int mivemex_green_500 = 2131100845;

    public static final int mivemex_green_600 = 2131100846;

    public static final int mivemex_green_700 = 2131100847;

    public static final int mivemex_green_800 = 2131100848;

    public static final int mivemex_green_900 = 2131100849;

    public static final int mivemex_labelpill_background_color = 2131100850;

    public static final int mivemex_petrol_100 = 2131100851;

    public static final int mivemex_petrol_200 = 2131100852;

    public static final int mivemex_petrol_300 = 2131100853;

    public static final int mivemex_petrol_400 = 2131100854;

    public static final int mivemex_petrol_500 = 2131100855;

    public static final int mivemex_petrol_600 = 2131100856;

    public static final int mivemex_petrol_700 = 2131100857;

    public static final int mivemex_petrol_800 = 2131100858;

    public static final int mivemex_petrol_900 = 2131100859;

    public static final int mivemex_search_icon_tint = 2131100860;

    public static final int mivemex_slide_nav_icon_tint = 2131100861;

    public static final int mivemex_success_dark = 2131100862;

    public static final int mivemex_success_light = 2131100863;

    public static final int mivemex_success_medium = 2131100864;

    public static final int mivemex_tab_layout_tab_text_color = 2131100865;

    public static final int mivemex_text_input_end_icon_tint_color = 2131100866;

    public static final int mivemex_text_input_placeholder_text_color = 2131100867;

    /**
     * This id differs from text_input_outlined_stroke_color (2131100942). The two entries are
     * separate resources and are not interchangeable.
     */
    public static final int mivemex_text_input_stroke_color = 2131100868;

    public static final int mivemex_violet_100 = 2131100869;

    public static final int mivemex_violet_200 = 2131100870;

    public static final int mivemex_violet_300 = 2131100871;

    public static final int mivemex_violet_400 = 2131100872;

    public static final int mivemex_violet_500 = 2131100873;

    public static final int mivemex_violet_600 = 2131100874;

    public static final int mivemex_violet_700 = 2131100875;

    public static final int mivemex_violet_800 = 2131100876;

    public static final int mivemex_violet_900 = 2131100877;

    public static final int mivemex_warning_dark = 2131100878;

    public static final int mivemex_warning_light = 2131100879;

    public static final int mivemex_warning_medium = 2131100880;

    public static final int mivemex_yellow_100 = 2131100881;

    public static final int mivemex_yellow_200 = 2131100882;

    public static final int mivemex_yellow_300 = 2131100883;

    public static final int mivemex_yellow_400 = 2131100884;

    public static final int mivemex_yellow_500 = 2131100885;

    public static final int mivemex_yellow_600 = 2131100886;

    public static final int mivemex_yellow_700 = 2131100887;

    public static final int mivemex_yellow_800 = 2131100888;

    public static final int mivemex_yellow_900 = 2131100889;

    public static final int orange = 2131100890;

    public static final int orange_yellow = 2131100891;

    public static final int pulse_yellow = 2131100914;

    public static final int ratingbar_background = 2131100915;

    /**
     * red_10 to red_90 are consecutive, from 2131100917 to 2131100925.
     */
    public static final int red_10 = 2131100917;

    public static final int red_20 = 2131100918;

    public static final int red_30 = 2131100919;

    public static final int red_40 = 2131100920;

    public static final int red_50 = 2131100921;

    public static final int red_60 = 2131100922;

    public static final int red_70 = 2131100923;

    public static final int red_80 = 2131100924;

    public static final int red_90 = 2131100925;

    public static final int text_input_outlined_stroke_color = 2131100942;

    public static final int white = 2131100957;

    public static final int yellow = 2131100958;

    public static final int yellow_light = 2131100959;

    public static final int yellow_lighter = 2131100960;
  }

  /**
   * Dimension resource ids. Resources.getDimensionPixelSize returns whole pixels, while getDimension
   * keeps the fractional value. Mixing the two can shift layouts by a pixel.
   */
  public static final class dimen {
    public static final int alert_dialog_corner_radius = 2131165276;

    public static final int avatar_square_corner_radius = 2131165282;

    public static final int bottom_navigation_view_badge_horizontal_offset = 2131165287;

    public static final int bottom_navigation_view_badge_size = 2131165288;

    public static final int bottom_navigation_view_badge_vertical_offset = 2131165289;

    public static final int bottom_navigation_view_elevation = 2131165290;

    public static final int bottom_navigation_view_icon_size = 2131165291;

    public static final int bottom_navigation_view_menu_badge_vertical_offset = 2131165292;

    public static final int bullet_point_radius = 2131165295;

    public static final int button_icon_size = 2131165296;

    public static final int button_min_height = 2131165297;

    public static final int button_text_icon_size = 2131165298;

    public static final int button_text_outline_stoke_width = 2131165299;

    public static final int card_elevation = 2131165313;

    public static final int chip_large_height = 2131165374;

    public static final int chip_small_height = 2131165375;

    /**
     * The layout_, spacing_ and text_size_ scales are numbered by name text, not by size. layout_2xs
     * is 2131165520, layout_l is 2131165522 and layout_xs is last at 2131165526.
     */
    public static final int layout_2xs = 2131165520;

    public static final int layout_3xs = 2131165521;

    public static final int layout_l = 2131165522;

    public static final int layout_m = 2131165523;

    public static final int layout_s = 2131165524;

    public static final int layout_xl = 2131165525;

    public static final int layout_xs = 2131165526;

    public static final int message_left_action_icon_size = 2131166071;

    public static final int message_right_action_icon_size = 2131166072;

    public static final int onboarding_slider_dot_size = 2131166322;

    public static final int page_title_btn_icon_size = 2131166324;

    public static final int search_action_elevation = 2131166408;

    public static final int search_action_icon_size = 2131166409;

    public static final int search_action_size = 2131166410;

    public static final int search_action_vertical_margin = 2131166411;

    public static final int search_background_radius = 2131166412;

    public static final int search_content_horizontal_padding = 2131166413;

    public static final int search_horizontal_padding = 2131166414;

    public static final int search_min_height = 2131166415;

    public static final int slide_nav_arrow_icon_size = 2131166426;

    public static final int slide_nav_icon_min_width = 2131166427;

    public static final int slide_nav_tab_min_height = 2131166428;

    public static final int spacing_2xl = 2131166430;

    public static final int spacing_2xs = 2131166431;

    public static final int spacing_3xs = 2131166432;

    public static final int spacing_l = 2131166433;

    public static final int spacing_m = 2131166434;

    public static final int spacing_s = 2131166435;

    public static final int spacing_xl = 2131166436;

    public static final int spacing_xs = 2131166437;

    public static final int text_input_min_height = 2131166442;

    public static final int text_input_stroke_width = 2131166443;

    /**
     * The text_size_ ids run consecutively from 2131166444 (text_size_2xl) to 2131166454
     * (text_size_xs) in name order.
     */
    public static final int text_size_2xl = 2131166444;

    public static final int text_size_2xs = 2131166445;

    public static final int text_size_3xl = 2131166446;

    public static final int text_size_4xl = 2131166447;

    public static final int text_size_5xl = 2131166448;

    public static final int text_size_6xl = 2131166449;

    public static final int text_size_l = 2131166450;

    public static final int text_size_m = 2131166451;

    public static final int text_size_sm = 2131166452;

    public static final int text_size_xl = 2131166453;

    public static final int text_size_xs = 2131166454;

    public static final int top_bar_action_button_background_radius = 2131166467;

    public static final int top_bar_action_button_min_height = 2131166468;

    public static final int top_bar_action_button_min_width = 2131166469;

    public static final int top_bar_badge_horizontal_offset = 2131166470;

    public static final int top_bar_badge_vertical_offset = 2131166471;

    public static final int top_nav_bottom_radius = 2131166472;

    public static final int top_nav_slide_arrow_min_height = 2131166473;
  }

  /**
   * Drawable resource ids, loaded through Resources or ContextCompat.getDrawable. The numeric
   * suffixes in these names are only part of the key, and nothing in this class ties them to a pixel
   * size.
   */
  public static final class drawable {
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

  /**
   * Font resource ids. font_geomanist sorts first and takes 2131296256.
   */
  public static final class font {
    public static final int font_geomanist = 2131296256;

    public static final int geomanist_book = 2131296257;

    public static final int geomanist_medium = 2131296258;
  }

  /**
   * View ids for findViewById. checked (2131362122) and unchecked (2131363371) are far apart, so one
   * id is never derived from another.
   */
  public static final class id {
    public static final int checked = 2131362122;

    public static final int unchecked = 2131363371;

    /**
     * The view_mivemex_app_bar_ ids run consecutively from 2131363394 to 2131363401.
     */
    public static final int view_mivemex_app_bar_layout_arrow_nav = 2131363394;

    public static final int view_mivemex_app_bar_layout_arrow_nav_title = 2131363395;

    public static final int view_mivemex_app_bar_layout_page_title = 2131363396;

    public static final int view_mivemex_app_bar_layout_tab_bar = 2131363397;

    public static final int view_mivemex_app_bar_layout_toolbar = 2131363398;

    public static final int view_mivemex_app_bar_next = 2131363399;

    public static final int view_mivemex_app_bar_previous = 2131363400;

    public static final int view_mivemex_app_bar_text_input_edit_text = 2131363401;
  }

  /**
   * Layout resource id, passed to LayoutInflater.inflate. It is a key, not a view id.
   */
  public static final class layout {
    public static final int view_mivemex_top_nav = 2131558734;
  }

  /**
   * String resource ids. The text is read with getString, because the int itself is only a key.
   */
  public static final class string {
    public static final int am = 2132017288;

    public static final int hour = 2132017800;

    public static final int minute = 2132018030;

    public static final int pm = 2132018352;
  }

  /**
   * Style resource ids. They are applied as a theme or as a defStyleRes argument, never in place of
   * an R$attr id. Because they are compile-time constants, callers must be rebuilt whenever the ids
   * shift.
   */
  public static final class style {
    /**
     * This has the lowest id in the list, 2132082712.
     */
    public static final int Base_MivemexTheme_V2 = 2132082712;

    public static final int MivemexStyle_Card_Header_Title = 2132083069;

    public static final int MivemexStyle_Card_HighlightedItem_Content = 2132083070;

    public static final int MivemexStyle_Card_HighlightedItem_Content_TextView = 2132083071;

    public static final int MivemexStyle_Components_ActionBar_Unelevated = 2132083109;

    /**
     * This is separate from MivemexStyle_ShapeAppearance_AlertDialog (2132083596). One styles the
     * dialog component, and the other is a shape appearance.
     */
    public static final int MivemexStyle_Components_AlertDialog = 2132083110;

    public static final int MivemexStyle_Components_AutoCompleteTextView = 2132083111;

    public static final int MivemexStyle_Components_Avatar_Circle = 2132083112;

    public static final int MivemexStyle_Components_Avatar_Square = 2132083113;

    public static final int MivemexStyle_Components_Badge = 2132083114;

    public static final int MivemexStyle_Components_BottomNavigationView = 2132083115;

    public static final int MivemexStyle_Components_BottomSummary_Button = 2132083116;

    public static final int MivemexStyle_Components_Button_Icon = 2132083117;

    public static final int MivemexStyle_Components_Button_Icon_Borderless = 2132083118;

    public static final int MivemexStyle_Components_Button_Text = 2132083119;

    /**
     * The listing order here does not match id order. Button_TextButton is 2132083139 but is listed
     * before Button_Text_Ghost at 2132083120, so an id is never inferred from its neighbour in this
     * file.
     */
    public static final int MivemexStyle_Components_Button_TextButton = 2132083139;

    public static final int MivemexStyle_Components_Button_TextButton_Icon = 2132083140;

    public static final int MivemexStyle_Components_Button_Text_Ghost = 2132083120;

    public static final int MivemexStyle_Components_Button_Text_Ghost_After = 2132083121;

    public static final int MivemexStyle_Components_Button_Text_Ghost_Before = 2132083122;

    public static final int MivemexStyle_Components_Button_Text_Ghost_Icon = 2132083123;

    /**
     * The OneTone styles run consecutively from 2132083124 to 2132083128. The _After_Violet variant
     * sorts right after _After.
     */
    public static final int MivemexStyle_Components_Button_Text_OneTone = 2132083124;

    public static final int MivemexStyle_Components_Button_Text_OneTone_After = 2132083125;

    public static final int MivemexStyle_Components_Button_Text_OneTone_After_Violet = 2132083126;

    public static final int MivemexStyle_Components_Button_Text_OneTone_Before = 2132083127;

    public static final int MivemexStyle_Components_Button_Text_OneTone_Icon = 2132083128;

    public static final int MivemexStyle_Components_Button_Text_Outline = 2132083129;

    public static final int MivemexStyle_Components_Button_Text_Outline_After = 2132083130;

    public static final int MivemexStyle_Components_Button_Text_Outline_After_Violet = 2132083131;

    public static final int MivemexStyle_Components_Button_Text_Outline_Before = 2132083132;

    public static final int MivemexStyle_Components_Button_Text_Outline_Icon = 2132083133;

    public static final int MivemexStyle_Components_Button_Text_Pill = 2132083134;

    public static final int MivemexStyle_Components_Button_Text_TwoTone = 2132083135;

    public static final int MivemexStyle_Components_Button_Text_TwoTone_After = 2132083136;

    public static final int MivemexStyle_Components_Button_Text_TwoTone_Before = 2132083137;

    public static final int MivemexStyle_Components_Button_Text_TwoTone_Icon = 2132083138;

    public static final int MivemexStyle_Components_Button_UnelevatedButton_Icon = 2132083141;

    public static final int MivemexStyle_Components_Card = 2132083142;

    public static final int MivemexStyle_Components_Card_Alternative = 2132083143;

    public static final int MivemexStyle_Components_Card_Stroked = 2132083144;

    public static final int MivemexStyle_Components_Card_Stroked_NoCorners = 2132083145;

    public static final int MivemexStyle_Components_Checkbox = 2132083146;

    public static final int MivemexStyle_Components_Dropdown = 2132083147;

    public static final int MivemexStyle_Components_Dropdown_ThemeOverlay = 2132083148;

    public static final int MivemexStyle_Components_ExposedDropdownMenuLayout = 2132083149;

    public static final int MivemexStyle_Components_FloatingActionButton = 2132083150;

    public static final int MivemexStyle_Components_ImageView_Circle = 2132083151;

    public static final int MivemexStyle_Components_LabelPill = 2132083152;

    public static final int MivemexStyle_Components_LabelPill_Large_Flat = 2132083153;

    public static final int MivemexStyle_Components_LabelPill_Large_Flat_WithBackground = 2132083154;

    public static final int MivemexStyle_Components_LabelPill_Large_Shadow = 2132083155;

    public static final int MivemexStyle_Components_LabelPill_Large_Shadow_WithBackground = 2132083156;

    public static final int MivemexStyle_Components_LabelPill_Small_Flat = 2132083157;

    public static final int MivemexStyle_Components_LabelPill_Small_Flat_WithBackground = 2132083158;

    public static final int MivemexStyle_Components_LabelPill_Small_Shadow = 2132083159;

    public static final int MivemexStyle_Components_LabelPill_Small_Shadow_WithBackground = 2132083160;

    public static final int MivemexStyle_Components_ListItem = 2132083161;

    public static final int MivemexStyle_Components_ListItem_None_Legacy_One_Text = 2132083162;

    public static final int MivemexStyle_Components_ListItem_None_Simple_One = 2132083163;

    public static final int MivemexStyle_Components_ListItem_None_Simple_One_Text = 2132083164;

    public static final int MivemexStyle_Components_Message_Input_EditText = 2132083165;

    public static final int MivemexStyle_Components_Message_Input_Layout = 2132083166;

    public static final int MivemexStyle_Components_Message_Input_Left_Action = 2132083167;

    public static final int MivemexStyle_Components_Message_Input_Right_Action = 2132083168;

    public static final int MivemexStyle_Components_Navigation_PageTitle = 2132083169;

    public static final int MivemexStyle_Components_MivemexOnboardingSlider = 2132083170;

    public static final int MivemexStyle_Components_OverlayFilledPadding = 2132083171;

    public static final int MivemexStyle_Components_Search_Action = 2132083172;

    public static final int MivemexStyle_Components_Search_EditText = 2132083173;

    public static final int MivemexStyle_Components_Search_Layout = 2132083174;

    /**
     * ShimmerFrameLayout is 2132083175 and SlideNav_ArrowNav is 2132083177, so neighbouring entries
     * here are not always one apart.
     */
    public static final int MivemexStyle_Components_ShimmerFrameLayout = 2132083175;

    public static final int MivemexStyle_Components_SlideNav_ArrowNav = 2132083177;

    public static final int MivemexStyle_Components_SlideNav_Tab = 2132083178;

    public static final int MivemexStyle_Components_Snackbar = 2132083179;

    public static final int MivemexStyle_Components_Tab = 2132083180;

    public static final int MivemexStyle_Components_TabBar = 2132083181;

    public static final int MivemexStyle_Components_TabBar_Fixed = 2132083182;

    public static final int MivemexStyle_Components_TextInput = 2132083183;

    /**
     * Another case of listing order differing from id order: TextInputEditText is 2132083187, while
     * the TextInput_EditText listed after it is 2132083184.
     */
    public static final int MivemexStyle_Components_TextInputEditText = 2132083187;

    public static final int MivemexStyle_Components_TextInputEditText_NoPadding = 2132083188;

    public static final int MivemexStyle_Components_TextInputEditText_Picker = 2132083189;

    public static final int MivemexStyle_Components_TextInputLayout_ThemeOverlay = 2132083190;

    public static final int MivemexStyle_Components_TextInput_EditText = 2132083184;

    public static final int MivemexStyle_Components_TextInput_Label = 2132083185;

    public static final int MivemexStyle_Components_TextInput_Picker = 2132083186;

    public static final int MivemexStyle_Components_TextView_Empty = 2132083191;

    public static final int MivemexStyle_Components_ToDo = 2132083192;

    public static final int MivemexStyle_Components_Toast = 2132083193;

    public static final int MivemexStyle_Components_Toast_Button = 2132083194;

    public static final int MivemexStyle_Components_Toast_TextView = 2132083195;

    public static final int MivemexStyle_Components_TopBar = 2132083196;

    public static final int MivemexStyle_Components_TopBar_ActionButton = 2132083197;

    public static final int MivemexStyle_Components_TopBar_NavigationButton = 2132083198;

    public static final int MivemexStyle_Components_TopBar_OverflowButton = 2132083199;

    public static final int MivemexStyle_Components_TopNav = 2132083200;

    public static final int MivemexStyle_Components_TopNav_PageTitle = 2132083201;

    public static final int MivemexStyle_Components_TopNav_PageTitle_Button = 2132083202;

    /**
     * ShapeAppearance styles are passed to a view's shape appearance attribute, not used as a full
     * view style.
     */
    public static final int MivemexStyle_ShapeAppearance_AlertDialog = 2132083596;

    public static final int MivemexStyle_ShapeAppearance_Avatar_Square = 2132083597;

    public static final int MivemexStyle_ShapeAppearance_Button_Pill = 2132083598;

    public static final int MivemexStyle_ShapeAppearance_Circle = 2132083599;

    public static final int MivemexStyle_ShapeAppearance_LabelPill = 2132083600;

    public static final int MivemexStyle_ShapeAppearance_LeftSemiCircle = 2132083601;

    public static final int MivemexStyle_ShapeAppearance_Rounded = 2132083602;

    public static final int MivemexStyle_ShapeAppearance_Toast_Pill = 2132083604;

    /**
     * The text appearances come in Base, Book and Medium sets with size suffixes from 2Xs to 6Xl.
     * Each set is numbered by name text, so Base_2Xl (2132083620) comes before Base_Xs (2132083630).
     */
    public static final int MivemexStyle_TextAppearance_Base = 2132083619;

    public static final int MivemexStyle_TextAppearance_Base_2Xl = 2132083620;

    public static final int MivemexStyle_TextAppearance_Base_2Xs = 2132083621;

    public static final int MivemexStyle_TextAppearance_Base_3Xl = 2132083622;

    public static final int MivemexStyle_TextAppearance_Base_4Xl = 2132083623;

    public static final int MivemexStyle_TextAppearance_Base_5Xl = 2132083624;

    public static final int MivemexStyle_TextAppearance_Base_6Xl = 2132083625;

    public static final int MivemexStyle_TextAppearance_Base_Lg = 2132083626;

    public static final int MivemexStyle_TextAppearance_Base_Md = 2132083627;

    public static final int MivemexStyle_TextAppearance_Base_Sm = 2132083628;

    public static final int MivemexStyle_TextAppearance_Base_Xl = 2132083629;

    public static final int MivemexStyle_TextAppearance_Base_Xs = 2132083630;

    public static final int MivemexStyle_TextAppearance_Book_2Xl = 2132083631;

    public static final int MivemexStyle_TextAppearance_Book_2Xs = 2132083632;

    public static final int MivemexStyle_TextAppearance_Book_3Xl = 2132083633;

    public static final int MivemexStyle_TextAppearance_Book_4Xl = 2132083634;

    public static final int MivemexStyle_TextAppearance_Book_5Xl = 2132083635;

    public static final int MivemexStyle_TextAppearance_Book_6Xl = 2132083636;

    public static final int MivemexStyle_TextAppearance_Book_Lg = 2132083637;

    public static final int MivemexStyle_TextAppearance_Book_Md = 2132083638;

    public static final int MivemexStyle_TextAppearance_Book_Sm = 2132083639;

    public static final int MivemexStyle_TextAppearance_Book_Xl = 2132083640;

    public static final int MivemexStyle_TextAppearance_Book_Xs = 2132083641;

    /**
     * The Button_ and Label_ text appearances exist only in the sizes shown: Sm and Xs for Button,
     * Md and Sm for Label.
     */
    public static final int MivemexStyle_TextAppearance_Button_Sm = 2132083642;

    public static final int MivemexStyle_TextAppearance_Button_Xs = 2132083643;

    public static final int MivemexStyle_TextAppearance_Label_Md = 2132083644;

    public static final int MivemexStyle_TextAppearance_Label_Sm = 2132083645;

    public static final int MivemexStyle_TextAppearance_Medium_2Xl = 2132083646;

    public static final int MivemexStyle_TextAppearance_Medium_2Xs = 2132083647;

    public static final int MivemexStyle_TextAppearance_Medium_3Xl = 2132083648;

    public static final int MivemexStyle_TextAppearance_Medium_4Xl = 2132083649;

    public static final int MivemexStyle_TextAppearance_Medium_5Xl = 2132083650;

    public static final int MivemexStyle_TextAppearance_Medium_6Xl = 2132083651;

    public static final int MivemexStyle_TextAppearance_Medium_Lg = 2132083652;

    public static final int MivemexStyle_TextAppearance_Medium_Md = 2132083653;

    public static final int MivemexStyle_TextAppearance_Medium_Sm = 2132083654;

    public static final int MivemexStyle_TextAppearance_Medium_Xl = 2132083655;

    public static final int MivemexStyle_TextAppearance_Medium_Xs = 2132083656;

    /**
     * This V2 style is numbered apart from the other component styles (2132083659), so it cannot be
     * reached by offset from them.
     */
    public static final int MivemexStyle_V2_Components_Button_OutlinedButton_Icon = 2132083659;

    public static final int MivemexThemeOverlay_Components_TopBar = 2132083688;
  }

  /**
   * Attribute arrays for obtainStyledAttributes, each paired with index constants. Each array holds
   * R$attr ids in ascending order, which obtainStyledAttributes requires. Each index constant must
   * equal its attribute's position in the array, or reads return another attribute's value.
   */
  public static final class styleable {
    /**
     * This array holds the nabl_ attributes, 2130969899 to 2130969907. For example, index 4 reads
     * 2130969903, which is R$attr.nabl_arrow_nav_bar_title.
     */
    public static final int[] MivemexAppBarLayout = new int[] {
      2130969899,
      2130969900,
      2130969901,
      2130969902,
      2130969903,
      2130969904,
      2130969905,
      2130969906,
      2130969907
    };

    /**
     * These are positions in the array above, not attribute ids. They are passed to the TypedArray
     * getters along with a default for when the attribute is unset.
     */
    public static final int MivemexAppBarLayout_nabl_arrow_nav_bar_next_icon = 0;

    public static final int MivemexAppBarLayout_nabl_arrow_nav_bar_next_icon_tint = 1;

    public static final int MivemexAppBarLayout_nabl_arrow_nav_bar_previous_icon = 2;

    public static final int MivemexAppBarLayout_nabl_arrow_nav_bar_previous_icon_tint = 3;

    public static final int MivemexAppBarLayout_nabl_arrow_nav_bar_title = 4;

    public static final int MivemexAppBarLayout_nabl_edit_text_hint = 5;

    public static final int MivemexAppBarLayout_nabl_page_title_menu = 6;

    public static final int MivemexAppBarLayout_nabl_page_title_title = 7;

    public static final int MivemexAppBarLayout_nabl_top_bar_logo = 8;

    /**
     * This array has a single entry, so 0 is its only valid index.
     */
    public static final int[] MivemexLoadingButton = new int[] {
      2130969926
    };

    public static final int MivemexLoadingButton_nlb_state_processing = 0;

    /**
     * This array has six entries, valid at indices 0 to 5. Each entry equals the matching nos_ id in
     * R$attr.
     */
    public static final int[] MivemexOnboardingSliderView = new int[] {
      2130969927,
      2130969928,
      2130969929,
      2130969930,
      2130969931,
      2130969932
    };

    public static final int MivemexOnboardingSliderView_nos_dots_color = 0;

    public static final int MivemexOnboardingSliderView_nos_dots_size = 1;

    public static final int MivemexOnboardingSliderView_nos_dots_spacing = 2;

    public static final int MivemexOnboardingSliderView_nos_dots_width_factor = 3;

    public static final int MivemexOnboardingSliderView_nos_progress_mode = 4;

    public static final int MivemexOnboardingSliderView_nos_selected_dot_color = 5;

    /**
     * This array has 81 entries covering every palette and status attribute in R$attr, in ascending
     * id order. The mivemex* attributes are not part of it.
     */
    public static final int[] MivemexThemeAttrs = new int[] {
      2130968720,
      2130968721,
      2130968722,
      2130968723,
      2130968724,
      2130968725,
      2130968726,
      2130968727,
      2130968728,
      2130968955,
      2130968956,
      2130968957,
      2130968958,
      2130968959,
      2130968960,
      2130968961,
      2130968962,
      2130968963,
      2130969080,
      2130969081,
      2130969082,
      2130969192,
      2130969193,
      2130969194,
      2130969195,
      2130969196,
      2130969197,
      2130969198,
      2130969199,
      2130969200,
      2130969207,
      2130969208,
      2130969209,
      2130969210,
      2130969211,
      2130969212,
      2130969213,
      2130969214,
      2130969215,
      2130969216,
      2130969217,
      2130969218,
      2130969219,
      2130969220,
      2130969221,
      2130969222,
      2130969223,
      2130969224,
      2130969992,
      2130969993,
      2130969994,
      2130969995,
      2130969996,
      2130969997,
      2130969998,
      2130969999,
      2130970000,
      2130970182,
      2130970183,
      2130970184,
      2130970394,
      2130970395,
      2130970396,
      2130970397,
      2130970398,
      2130970399,
      2130970400,
      2130970401,
      2130970402,
      2130970406,
      2130970407,
      2130970408,
      2130970430,
      2130970431,
      2130970432,
      2130970433,
      2130970434,
      2130970435,
      2130970436,
      2130970437,
      2130970438
    };

    /**
     * Indices group by scale: blue 0-8, coral 9-17, error 18-20, fuchsia 21-29, gray 30-38, green
     * 39-47, petrol 48-56, success 57-59, violet 60-68, warning 69-71, yellow 72-80.
     */
    public static final int MivemexThemeAttrs_blue_100 = 0;

    public static final int MivemexThemeAttrs_blue_200 = 1;

    public static final int MivemexThemeAttrs_blue_300 = 2;

    public static final int MivemexThemeAttrs_blue_400 = 3;

    public static final int MivemexThemeAttrs_blue_500 = 4;

    public static final int MivemexThemeAttrs_blue_600 = 5;

    public static final int MivemexThemeAttrs_blue_700 = 6;

    public static final int MivemexThemeAttrs_blue_800 = 7;

    public static final int MivemexThemeAttrs_blue_900 = 8;

    public static final int MivemexThemeAttrs_coral_100 = 9;

    public static final int MivemexThemeAttrs_coral_200 = 10;

    public static final int MivemexThemeAttrs_coral_300 = 11;

    public static final int MivemexThemeAttrs_coral_400 = 12;

    public static final int MivemexThemeAttrs_coral_500 = 13;

    public static final int MivemexThemeAttrs_coral_600 = 14;

    public static final int MivemexThemeAttrs_coral_700 = 15;

    public static final int MivemexThemeAttrs_coral_800 = 16;

    public static final int MivemexThemeAttrs_coral_900 = 17;

    /**
     * The three-entry status sets sit between colour scales because the array follows id order, and
     * ids follow names.
     */
    public static final int MivemexThemeAttrs_error_dark = 18;

    public static final int MivemexThemeAttrs_error_light = 19;

    public static final int MivemexThemeAttrs_error_medium = 20;

    public static final int MivemexThemeAttrs_fuchsia_100 = 21;

    public static final int MivemexThemeAttrs_fuchsia_200 = 22;

    public static final int MivemexThemeAttrs_fuchsia_300 = 23;

    public static final int MivemexThemeAttrs_fuchsia_400 = 24;

    public static final int MivemexThemeAttrs_fuchsia_500 = 25;

    public static final int MivemexThemeAttrs_fuchsia_600 = 26;

    public static final int MivemexThemeAttrs_fuchsia_700 = 27;

    public static final int MivemexThemeAttrs_fuchsia_800 = 28;

    public static final int MivemexThemeAttrs_fuchsia_900 = 29;

    public static final int MivemexThemeAttrs_gray_100 = 30;

    public static final int MivemexThemeAttrs_gray_200 = 31;

    public static final int MivemexThemeAttrs_gray_300 = 32;

    public static final int MivemexThemeAttrs_gray_400 = 33;

    public static final int MivemexThemeAttrs_gray_500 = 34;

    public static final int MivemexThemeAttrs_gray_600 = 35;

    public static final int MivemexThemeAttrs_gray_700 = 36;

    public static final int MivemexThemeAttrs_gray_800 = 37;

    public static final int MivemexThemeAttrs_gray_900 = 38;

    public static final int MivemexThemeAttrs_green_100 = 39;

    public static final int MivemexThemeAttrs_green_200 = 40;

    public static final int MivemexThemeAttrs_green_300 = 41;

    public static final int MivemexThemeAttrs_green_400 = 42;

    public static final int MivemexThemeAttrs_green_500 = 43;

    public static final int MivemexThemeAttrs_green_600 = 44;

    public static final int MivemexThemeAttrs_green_700 = 45;

    public static final int MivemexThemeAttrs_green_800 = 46;

    public static final int MivemexThemeAttrs_green_900 = 47;

    public static final int MivemexThemeAttrs_petrol_100 = 48;

    public static final int MivemexThemeAttrs_petrol_200 = 49;

    public static final int MivemexThemeAttrs_petrol_300 = 50;

    public static final int MivemexThemeAttrs_petrol_400 = 51;

    public static final int MivemexThemeAttrs_petrol_500 = 52;

    public static final int MivemexThemeAttrs_petrol_600 = 53;

    public static final int MivemexThemeAttrs_petrol_700 = 54;

    public static final int MivemexThemeAttrs_petrol_800 = 55;

    public static final int MivemexThemeAttrs_petrol_900 = 56;

    public static final int MivemexThemeAttrs_success_dark = 57;

    public static final int MivemexThemeAttrs_success_light = 58;

    public static final int MivemexThemeAttrs_success_medium = 59;

    public static final int MivemexThemeAttrs_violet_100 = 60;

    public static final int MivemexThemeAttrs_violet_200 = 61;

    public static final int MivemexThemeAttrs_violet_300 = 62;

    public static final int MivemexThemeAttrs_violet_400 = 63;

    public static final int MivemexThemeAttrs_violet_500 = 64;

    public static final int MivemexThemeAttrs_violet_600 = 65;

    public static final int MivemexThemeAttrs_violet_700 = 66;

    public static final int MivemexThemeAttrs_violet_800 = 67;

    public static final int MivemexThemeAttrs_violet_900 = 68;

    public static final int MivemexThemeAttrs_warning_dark = 69;

    public static final int MivemexThemeAttrs_warning_light = 70;

    public static final int MivemexThemeAttrs_warning_medium = 71;

    public static final int MivemexThemeAttrs_yellow_100 = 72;

    public static final int MivemexThemeAttrs_yellow_200 = 73;

    public static final int MivemexThemeAttrs_yellow_300 = 74;

    public static final int MivemexThemeAttrs_yellow_400 = 75;

    public static final int MivemexThemeAttrs_yellow_500 = 76;

    public static final int MivemexThemeAttrs_yellow_600 = 77;

    public static final int MivemexThemeAttrs_yellow_700 = 78;

    public static final int MivemexThemeAttrs_yellow_800 = 79;

    /**
     * This is the last index: 81 entries - 1 = 80. Array entry 80 is 2130970438, which is
     * R$attr.yellow_900.
     */
    public static final int MivemexThemeAttrs_yellow_900 = 80;
  }
}
