package strings;

/**
 * Joins a fixed prefix and a value into one string (cache keys, column prefixes, messages).
 */
public final class KeyFormatter {

    private KeyFormatter() {
    }

    public static String format(String prefix, String value) {
        return prefix + value;
    }

    public static String concat(String prefix, String value) {
        return prefix + value;
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }
}
