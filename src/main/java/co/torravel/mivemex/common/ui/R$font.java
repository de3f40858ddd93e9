package co.torravel.mivemex.common.ui;

/**
 * Font resource ids. font_geomanist sorts first and takes 2131296256.
 */
public final class R$font {
  public static final int font_geomanist = 2131296256;

  public static final int geomanist_book = 2131296257;

  public static final int geomanist_medium = 2131296258;
}
