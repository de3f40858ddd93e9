/*
 * Null-safe blankness checks on CharSequence: isBlank treats null, empty and all-whitespace input
 * as blank, and the other two checks build on it.
 */
package app.text;

import java.lang.reflect.Array;
import java.util.regex.Pattern;

public final class StringUtils {
    public static final int DEFAULT_FLAG;
    private static final Pattern regexToReplaceAccentChars;

    static {
        DEFAULT_FLAG = 0;
        regexToReplaceAccentChars = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
    }

    public static boolean isBlank(CharSequence string) {
        if (string == null || string.length() == 0) {
            return true;
        }
        // Whitespace is judged one char at a time with Character.isWhitespace, so a non-breaking
        // space counts as non-blank.
        for (int i = 0; i < string.length(); i++) {
            if (!Character.isWhitespace(string.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean allNotBlank(CharSequence ...strings) {
        boolean blankFound = false;
        // With no arguments the loop is skipped and the result is true. Example: allNotBlank("a",
        // " ") stops at the second string and returns false.
        if (Array.getLength(strings) != 0) {
            for (CharSequence string : strings) {
                if (isBlank(string)) {
                    blankFound = true;
                    break;
                }
            }
        }
        return !blankFound;
    }

    public static boolean isNotBlank(CharSequence string) {
        return !isBlank(string);
    }
}
