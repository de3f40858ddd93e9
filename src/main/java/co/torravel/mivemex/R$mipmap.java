package co.torravel.mivemex;

/**
 * Launcher icon ID: type byte 0x10, entry 0.
 */
public final class R$mipmap {
  public static final int ic_launcher = 0x7f100000;
}
