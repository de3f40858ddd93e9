package app.android;

import android.database.Cursor;

import app.lambdas.LocalDateUtils;

import java.time.LocalDate;

/** Functions for reading {@link LocalDate} from {@link Cursor}. */
public final class CursorDates {

    public static LocalDate readDate(Cursor c, int startIndex, int offset) {
        int index = startIndex + offset;
        // A NULL column yields null instead of a date read from 0.
        return c.isNull(index) ? null : LocalDateUtils.toLocalDate(c.getLong(index));
    }
}
