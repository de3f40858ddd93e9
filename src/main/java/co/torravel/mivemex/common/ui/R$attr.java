package co.torravel.mivemex.common.ui;

/**
 * Theme attribute ids. Each names a slot that the current theme fills, so it is resolved through
 * the theme (for example Theme.resolveAttribute) and never read directly as a color. The fields
 * are compile-time constants, so Java callers inline the number and must be rebuilt when it
 * changes. Resource ids are assigned at build time and can shift between builds, so they are never
 * stored outside the app.
 */
public final class R$attr {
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
