/*
 * Supplies one shared e_2 instance that adds no bytes to a MessageDigest when asked to write
 * itself.
 */
package glide.key;

import Bd.e_2;

import java.security.MessageDigest;

public final class EmptySignature implements e_2 {

  public static final EmptySignature INSTANCE = new EmptySignature();

  @Override
  public void a(MessageDigest messageDigest) {
    // no op
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
