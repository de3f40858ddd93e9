/*
 * Consumes one value with no result, usable as a lambda target.
 */
package app.functional2;

@FunctionalInterface
public interface ValueConsumer<T> {

    void accept(T t);
}
