package co.torravel.mivemex.common.ui;

/**
 * Attribute arrays for obtainStyledAttributes, each paired with index constants. Each array holds
 * R$attr ids in ascending order, which obtainStyledAttributes requires. Each index constant must
 * equal its attribute's position in the array, or reads return another attribute's value.
 */
public final class R$styleable {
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
