/*
 * Supplies a new empty ArrayList on each call, for collecting meal items.
 */
package app.meal;

import java.util.ArrayList;
import java.util.function.Supplier;

public final class ArrayListSupplier implements Supplier {
    @Override // java.util.function.Supplier
    public final Object get() {
        return new ArrayList();
    }
}
