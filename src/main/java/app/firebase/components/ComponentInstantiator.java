/*
 * Provider that builds a component anew on each get(). It wraps the component and its runtime in a
 * new RestrictedContainer and passes that to the component's factory.
 */
package app.firebase.components;

public final class ComponentInstantiator implements Rf.b_2 {
   public final AccountMessageHandler container;
   public final Component component;

   public ComponentInstantiator(AccountMessageHandler container, Component component) {
      this.container = container;
      this.component = component;
   }

   public final Object get() {
      AccountMessageHandler runtime = this.container;
      // getClass() is called on runtime, so a null container throws NullPointerException here,
      // before anything is built.
      runtime.getClass();
      Component target = this.component;
      RestrictedContainer restricted = new RestrictedContainer(target, runtime);
      return target.factory.create(restricted);
   }
}
