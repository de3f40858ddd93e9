/*
 * Holds a constant key of zero, assigned in a static initializer.
 */
package app.binding;

import android.util.SparseArray;

public final class BindingKeys {
  public static final int defaultKey;

  static {
    defaultKey = 0;
    new SparseArray<>();
  }
}
