package co.torravel.mivemex;

/**
 * Integer resource ID, type 0x0b; not the alpha value itself.
 */
public final class R$integer {
  public static final int button_ripple_alpha = 0x7f0b0004;
}
