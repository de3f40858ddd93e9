/*
 * Formats dates for display, dropping the year for dates in the current year and naming today,
 * tomorrow and yesterday; formatRelativeDate falls back to formatDate for other dates.
 */
package app.android;

import app.database.DateTimeUtils;

import android.content.Context;
import android.text.format.DateUtils;

import co.torravel.mivemex.R;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;

@Deprecated
public final class LocalDateFormatter {

    public static String formatDate(Context context, LocalDate date) {
        // Today's date in the system default zone; only its year is used here.
        LocalDate currentYearDate = LocalDate.now();
        String result = null;

        if (date != null) {
            if (date.getYear() == currentYearDate.getYear()) {
                // Formats local midnight of the date with an abbreviated month and no year.
                result = DateUtils.formatDateTime(context,
                        DateTimeUtils.toEpochMillis(date.atStartOfDay()),
                        DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_ABBREV_MONTH);
            } else {
                // Dates in other years get the locale's medium style, which includes the year.
                result = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).format(date);
            }
        }
        return result;
    }

    public static String formatRelativeDate(Context context, LocalDate date) {
        String text;
        LocalDate currentYearDate = LocalDate.now();
        // Yesterday and tomorrow are checked after today, each against the exact date, so a date
        // two days away goes to formatDate.
        LocalDate localDate = currentYearDate.minusDays(1);
        LocalDate localDate1 = currentYearDate.plusDays(1);

        text = null;

        if (date != null) {
            if (currentYearDate.isEqual(date)) {
                text = context.getResources().getString(R.string.today);
            } else if (localDate1.isEqual(date)) {
                text = context.getResources().getString(R.string.date_tomorrow);
            } else if (localDate.isEqual(date)) {
                text = context.getResources().getString(R.string.yesterday);
            } else {
                text = formatDate(context, date);
            }
        }
        return text;
    }
}
