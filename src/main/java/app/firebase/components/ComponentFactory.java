/*
 * Builds a component instance, given a RestrictedContainer for looking up its dependencies.
 */
package app.firebase.components;

public interface ComponentFactory<T> {
   Object create(RestrictedContainer container);
}
