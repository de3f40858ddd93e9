/*
 * ComponentFactory whose behaviour is fixed by kind. Kind 0 returns the captured object itself on
 * every create call. Any other kind treats the captured object as a ServiceKey for an Executor and
 * builds a new Pf.c_2 from services looked up in the container.
 */
package app.firebase.components;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ComponentFactoryAdapter implements ComponentFactory {
   public final int kind;
   public final Object obj;

   public ComponentFactoryAdapter(Object obj, int kind) {
      this.kind = kind;
      this.obj = obj;
   }

   public final Object create(RestrictedContainer container) {
      Object result;
      switch (this.kind) {
         case 0:
            result = this.obj;
            break;
         default:
            ServiceKey executorKey = (ServiceKey)this.obj;
            // Each call builds a fresh instance: it reads the Context, the result of d() on the
            // mf.e_2 service, a set provider, a deferred provider, and the keyed Executor.
            result = new Pf.c_2((Context)container.getService(Context.class), ((mf.e_2)container.getService(mf.e_2.class)).d(), container.getSetProvider(Pf.d_2.class), container.getDeferredProvider(mg.g_2.class), (Executor)container.get(executorKey));
      }

      return result;
   }
}
