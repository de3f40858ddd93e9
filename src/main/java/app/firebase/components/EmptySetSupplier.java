/*
 * Provider whose get() returns Collections.emptySet(), the shared immutable empty set.
 */
package app.firebase.components;

import java.util.Collections;

public final class EmptySetSupplier implements Rf.b_2 {
   public final Object get() {
      return Collections.emptySet();
   }
}
