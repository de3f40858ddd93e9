/*
 * Memoizes a provider: of() wraps a delegate in a ScopedProvider, and get() calls the delegate
 * once, caches its result and returns the cached value afterwards. UNINITIALIZED marks the empty
 * cache, so a null result is cached like any other value.
 */
package app.di.scoped;


public final class ScopedProvider<T> implements javax.inject.Provider<T> {
   public static final Object UNINITIALIZED = new Object();
   public volatile javax.inject.Provider<T> delegate;
   public volatile Object instance;

   public ScopedProvider() {
   }

   public static javax.inject.Provider of(Provider provider) {
      if ((Object)provider instanceof ScopedProvider) {
         return provider;
      } else {
         ScopedProvider scoped = new ScopedProvider();
         scoped.instance = UNINITIALIZED;
         scoped.delegate = provider;
         return scoped;
      }
   }

   public T get() {
      Object result = this.instance;
      Object uninitialized = UNINITIALIZED;
      if (result == uninitialized) {
         // Double-checked locking: the volatile read above is the lock-free path, and re-reading
         // inside the lock lets only the first thread call the delegate.
         synchronized (this) {
            result = this.instance;
            if (result == uninitialized) {
               result = this.delegate.get();
               Object current = this.instance;
               // A nested get() made while the delegate runs may already have stored a value; a
               // different second value means the calls looped.
               if (current != uninitialized && current != result) {
                  throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + result + ". This is likely due to a circular dependency.");
               }

               this.instance = result;
               // The delegate is released once the value is cached; it is never read again because
               // instance no longer equals UNINITIALIZED.
               this.delegate = null;
            }
         }
      }

      return (T)result;
   }
}
