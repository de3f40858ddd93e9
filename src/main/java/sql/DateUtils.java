package sql;

import java.util.Locale;
import java.util.Objects;

/**
 * SQL fragments for the greenDAO date columns, which hold epoch milliseconds.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * Wraps a millisecond column so that SQLite reads it as a yyyy-MM-dd text date.
     */
    public static String toSqliteDate(String column) {
        Objects.requireNonNull(column);
        return String.format(Locale.ROOT, "date(%s/1000, 'unixepoch')", column);
    }
}
