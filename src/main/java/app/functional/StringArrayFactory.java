/*
 * Creates String arrays of a requested length, the shape Stream.toArray generators take.
 */
package app.functional;

import java.util.function.IntFunction;

public final class StringArrayFactory implements IntFunction {
    @Override // java.util.function.IntFunction
    public final Object apply(int size) {
        return new String[size];
    }
}
