/*
 * Provider that returns the ComponentRegistrar given at construction on every get(). It implements
 * the same Rf.b_2 interface as ComponentRegistrarLoader but does no class loading.
 */
package app.firebase.components;

import com.google.firebase.components.ComponentRegistrar;

public final class ConstantRegistrarSupplier implements Rf.b_2 {
   public final ComponentRegistrar registrar;

   public ConstantRegistrarSupplier(ComponentRegistrar registrar) {
      this.registrar = registrar;
   }

   public final Object get() {
      return this.registrar;
   }
}
