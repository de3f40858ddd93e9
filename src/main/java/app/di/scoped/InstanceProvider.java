/*
 * Wraps a Context, cast unchecked to T when constructed, and returns that same object from every
 * get().
 */
package app.di.scoped;

import android.content.Context;

public final class InstanceProvider<T> implements Provider<T> {
   public final T instance;

   public InstanceProvider(Context context) {
      this.instance = (T)context;
   }

   public final T get() {
      return this.instance;
   }
}
