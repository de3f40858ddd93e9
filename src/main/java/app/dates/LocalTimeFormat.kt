/*
 * Parses ISO local times and formats times as zero-padded hours and minutes.
 */
package app.dates

import android.annotation.SuppressLint
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.temporal.ChronoField
import java.util.Locale

fun parseLocalTime(text: String): LocalTime {
    // Accepts text such as "08:30" or "08:30:15" and throws DateTimeParseException on anything
    // else.
    return LocalTime.parse(text, DateTimeFormatter.ISO_LOCAL_TIME)
}

@SuppressLint("NewApi", "desugaring solves it")
fun formatLocalTime(time: LocalTime): String {
    // Seconds are dropped and both fields are padded to two digits, so 8:05:30 becomes "08:05";
    // Locale.ROOT keeps the output the same on every device locale.
    return time.format(
        DateTimeFormatterBuilder()
            .appendValue(ChronoField.HOUR_OF_DAY, 2)
            .appendLiteral(':')
            .appendValue(ChronoField.MINUTE_OF_HOUR, 2)
            .toFormatter(Locale.ROOT)
    )
}
