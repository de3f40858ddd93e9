/*
 * Maps three inputs to one result, usable as a lambda target.
 */
package app.functional2;

@FunctionalInterface
public interface TriFunction<T1, T2, T3, R> {

    R apply(T1 t1, T2 t2, T3 t3);
}
