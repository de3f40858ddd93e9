/*
 * Functional interface whose one abstract method comes from functional.ValueSupplier; it declares
 * nothing itself.
 */
package reactive;

import functional.ValueSupplier;

@FunctionalInterface
public interface ReactiveTransformer<T> extends ValueSupplier<T> {
}
