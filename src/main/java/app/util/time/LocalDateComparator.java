/*
 * Orders LocalDate values chronologically behind a raw Comparator; arguments that are not
 * LocalDate throw ClassCastException.
 */
package app.util.time;

import java.time.LocalDate;

import java.util.Comparator;

public final class LocalDateComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ((LocalDate) first).compareTo((LocalDate) second);
    }
}
