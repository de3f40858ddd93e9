package co.torravel.mivemex.common.ui;

/**
 * Layout resource id, passed to LayoutInflater.inflate. It is a key, not a view id.
 */
public final class R$layout {
  public static final int view_mivemex_top_nav = 2131558734;
}
