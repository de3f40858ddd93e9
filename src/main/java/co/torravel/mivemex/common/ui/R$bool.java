package co.torravel.mivemex.common.ui;

/**
 * Boolean resource id. It is read with Resources.getBoolean, not resolved as a theme attribute.
 */
public final class R$bool {
  public static final int windowTranslucentStatus = 2131034127;
}
