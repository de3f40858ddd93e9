/*
 * Builds a long localized date followed by the device's time format, and mints random identifiers.
 */
package app.android;

import android.content.Context;
import android.text.format.DateFormat;

import co.torravel.mivemex.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

@Deprecated
public final class DateFormatter {

    public static String formatDateAndTime(Context context, Date date) {
        StringBuilder stringBuilder = new StringBuilder();
        // Localized words sit in single quotes so SimpleDateFormat reads them as literal text, not
        // pattern letters.
        stringBuilder
                .append("d '")
                .append(context.getString(R.string.date_format_word_for))
                .append("' MMMM '")
                .append(context.getString(R.string.date_format_word_for))
                .append("' yyyy '")
                .append(context.getString(R.string.date_format_word_at))
                .append("' ");

        String pattern = stringBuilder.toString();
        // The time part follows the device's 12- or 24-hour setting, separate from the date
        // pattern.
        java.text.DateFormat timeString = DateFormat.getTimeFormat(context);
        SimpleDateFormat dateFormatter = new SimpleDateFormat(pattern, Locale.getDefault());
        String result = null;
        // A null date yields null rather than an exception.
        if (date != null) {
            String timeFormatter = timeString.format(date);
            result = dateFormatter.format(date) + timeFormatter;
        }
        return result;
    }

    public static String newRandomId() {
        // Returns "T" followed by a 36-character random UUID.
        return "T" + UUID.randomUUID().toString();
    }
}
