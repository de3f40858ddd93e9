package co.torravel.mivemex.common.ui;

/**
 * View ids for findViewById. checked (2131362122) and unchecked (2131363371) are far apart, so one
 * id is never derived from another.
 */
public final class R$id {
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
