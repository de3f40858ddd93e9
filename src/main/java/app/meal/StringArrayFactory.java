/*
 * Creates a String array of the requested length, for use as an array generator such as in
 * Stream.toArray.
 */
package app.meal;

import java.util.function.IntFunction;

public final class StringArrayFactory implements IntFunction {
    @Override // java.util.function.IntFunction
    public final Object apply(int i) {
        return new String[i];
    }
}
