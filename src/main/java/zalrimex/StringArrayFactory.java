/*
 * Returns a new String array of the requested size. A negative size throws
 * NegativeArraySizeException.
 */
package zalrimex;

import java.util.function.IntFunction;

public final class StringArrayFactory implements IntFunction {
    @Override // java.util.function.IntFunction
    public final Object apply(int size) {
        return new String[size];
    }
}
