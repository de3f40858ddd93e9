package co.torravel.mivemex.common.ui;

/**
 * String resource ids. The text is read with getString, because the int itself is only a key.
 */
public final class R$string {
  public static final int am = 2132017288;

  public static final int hour = 2132017800;

  public static final int minute = 2132018030;

  public static final int pm = 2132018352;
}
