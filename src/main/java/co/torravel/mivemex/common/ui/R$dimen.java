package co.torravel.mivemex.common.ui;

/**
 * Dimension resource ids. Resources.getDimensionPixelSize returns whole pixels, while getDimension
 * keeps the fractional value. Mixing the two can shift layouts by a pixel.
 */
public final class R$dimen {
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
