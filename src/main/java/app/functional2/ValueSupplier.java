/*
 * Produces a value on demand, taking no arguments.
 */
package app.functional2;

@FunctionalInterface
public interface ValueSupplier<T> {

    T get();
}
