/*
 * Adds an int version to a wrapped e_2 signature, so changing the version changes the digest
 * bytes, equality and hash even when the wrapped signature is unchanged.
 */
package glide.key;

import Bd.e_2;

import Xd.l_2;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Provides int version to the not-versioned wrapped {@link e_2}.
 */
public final class VersionedSignature implements e_2 {

  public final int version;
  public final e_2 signature;

  public VersionedSignature(int version, e_2 signature) {
    this.version = version;
    this.signature = signature;
  }

  @Override
  public void a(MessageDigest messageDigest) {
    // The wrapped signature writes first and the four version bytes follow, e.g. version 1 appends
    // 00 00 00 01; swapping these steps would change every digest produced.
    signature.a(messageDigest);
    // put ints in big endian order
    messageDigest.update(ByteBuffer.allocate(4).putInt(version).array());
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof VersionedSignature) {
      VersionedSignature other = (VersionedSignature) o;
      // Both parts must match.
      return version == other.version && signature.equals(other.signature);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return l_2.h(version, signature);
  }
}
