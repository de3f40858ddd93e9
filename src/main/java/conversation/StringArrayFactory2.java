/*
 * Returns a new String array of the requested length.
 */
package conversation;

import java.util.function.IntFunction;

public final class StringArrayFactory2 implements IntFunction
{
    @Override
    public final Object apply(final int size) {
        return new String[size];
    }
}
