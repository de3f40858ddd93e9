/*
 * Keeps one shared map from cache keys to compositions, created with 20; get returns null for a
 * null key without consulting the map.
 */
package lottie.model;

import r.s_2;

public final class CompositionCache {

  public static final CompositionCache INSTANCE = new CompositionCache();

  public final s_2<String, com.airbnb.lottie.c_2> cache = new s_2<>(20);

  public final com.airbnb.lottie.c_2 get(String cacheKey) {
    if (cacheKey == null) {
      return null;
    }
    return cache.get(cacheKey);
  }
}
