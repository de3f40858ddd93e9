/*
 * Wraps any non-null object as an e_2 key whose digest bytes, equality and hash all come from that
 * object.
 */
package glide.key;

import Bd.e_2;

import Cd.a_2;

import java.security.MessageDigest;

public final class ObjectKey implements e_2 {

  public final Object object;

  public ObjectKey(Object object) {
    a_2.q(object, "Argument must not be null");
    this.object = object;
  }

  @Override
  public void a(MessageDigest messageDigest) {
    // Only the object's toString text reaches the digest, so unequal objects with the same text
    // write identical bytes.
    messageDigest.update(object.toString().getBytes(e_2.a));
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      return object.equals(other.object);
    }
    return false;
  }

  @Override
  public String toString() {
    return "ObjectKey{" + "object=" + object + '}';
  }

  @Override
  public int hashCode() {
    return object.hashCode();
  }
}
