/*
 * A BinaryFunction that pairs a Long with a Measurement, together with two string helpers.
 */
package lifecycle;

import app.functional2.BinaryFunction;

import measurement.Measurement;

import androidx.core.util.Pair;

public final class PairCombiner implements BinaryFunction
{
    /**
     * Joins the five strings in order, so a, b, c, d, e give abcde. A null first argument throws
     * NullPointerException, and any later null is appended as the text null.
     */
    public static String concat(final String first, final String second, final String third, final String fourth, final String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString();
    }

    /**
     * Appends the value and then the suffix and returns the builder's whole content; the builder
     * keeps the appended text. Example: a builder holding w= with 1.5f and x gives w=1.5x.
     */
    public static String appendAndBuild(final StringBuilder builder, final float value, final char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    @Override
    public Object apply(final Object o, final Object o2) {
        // The first argument must be a Long and the second a Measurement, or the casts throw.
        return new Pair<>((Long)o, (Measurement)o2);
    }
}
