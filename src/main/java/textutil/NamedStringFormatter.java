package textutil;

/**
 * Ends a string that a caller has begun in its own builder.
 */
public final class NamedStringFormatter {

    private NamedStringFormatter() {
    }

    /**
     * Appends the two parts to the builder and returns its whole text; "en;q=1,en", ";q=" and
     * "0.9" give "en;q=1,en;q=0.9".
     */
    public static String format(final StringBuilder builder, final String first, final String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
