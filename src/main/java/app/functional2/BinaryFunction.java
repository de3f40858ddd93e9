/*
 * Maps two inputs to one result, usable as a lambda target.
 */
package app.functional2;

@FunctionalInterface
public interface BinaryFunction<T1, T2, R> {
    R apply(T1 t1, T2 t2);
}
