/*
 * A boolean test on a single value, usable as a lambda target.
 */
package app.functional2;

@FunctionalInterface
public interface ValuePredicate<T> {
    boolean test(T t);
}
