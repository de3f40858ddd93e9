/*
 * Service lookup interface: direct, deferred or provider-wrapped access keyed by ServiceKey or
 * Class, plus setOf for sets of values.
 */
package app.firebase.components;

import java.util.Set;

public interface ComponentContainer {
   <T> T get(ServiceKey<T> key);

   <T> Rf.a_2<T> getDeferred(ServiceKey<T> key);

   <T> Rf.b_2<T> getDeferredProvider(Class<T> type);

   <T> T getService(Class<T> type);

   <T> Rf.b_2<T> getProvider(ServiceKey<T> key);

   <T> Set<T> setOf(ServiceKey<T> key);
}
