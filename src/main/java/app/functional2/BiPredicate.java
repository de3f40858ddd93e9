/*
 * A boolean test over two values, usable as a lambda target.
 */
package app.functional2;

@FunctionalInterface
public interface BiPredicate<T1, T2> {

    boolean test(T1 t1, T2 t2);
}
