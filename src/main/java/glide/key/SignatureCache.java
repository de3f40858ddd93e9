/*
 * Holds one process-wide concurrent map shared by all callers.
 */
package glide.key;

import java.util.concurrent.ConcurrentHashMap;

public final class SignatureCache {

  public static final ConcurrentHashMap cache = new ConcurrentHashMap();
}
