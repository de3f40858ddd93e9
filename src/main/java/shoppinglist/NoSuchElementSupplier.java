/*
 * Supplies a new NoSuchElementException on each call, returned rather than thrown, as orElseThrow
 * expects.
 */
package shoppinglist;

import java.util.NoSuchElementException;
import java.util.function.Supplier;

public final class NoSuchElementSupplier implements Supplier {
    @Override // java.util.function.Supplier
    public final Object get() {
        return new NoSuchElementException();
    }
}
