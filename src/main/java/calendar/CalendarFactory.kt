/*
 * Converts between epoch millis and calendar days, months and formatted text, reading every
 * instant in UTC. The first day of the week and the weekday names come from the default locale and
 * are read once, when the factory is built.
 */
package calendar

import android.text.format.DateFormat
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.DecimalStyle
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import java.util.Locale

class CalendarFactory {

    /**
     * Holds the ISO weekday number, from 1 for Monday to 7 for Sunday.
     */
    private val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek.value
    private val zoneId = ZoneId.of("UTC")
    /**
     * Pairs each weekday's full name with its narrow name, in DayOfWeek order starting on Monday,
     * whatever the locale's first day is.
     */
    val weekDays: List<Pair<String, String>> = Locale.getDefault().let { locale ->
        DayOfWeek.values().map { dayOfWeek ->
            Pair(
                dayOfWeek.getDisplayName(TextStyle.FULL, locale),
                dayOfWeek.getDisplayName(TextStyle.NARROW, locale),
            )
        }
    }

    fun formatDate(millis: Long, stringDateFormat: String, locale: Locale): String {
        // getBestDateTimePattern turns the requested fields into a locale-specific pattern, and
        // DecimalStyle makes the formatter print the locale's digits.
        val formatter = DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(locale, stringDateFormat), locale)
            .withDecimalStyle(DecimalStyle.of(locale))
        return Instant.ofEpochMilli(millis).atZone(zoneId).toLocalDate().format(formatter)
    }

    fun toCalendarDate(millis: Long): CalendarDate {
        val localDate = Instant.ofEpochMilli(millis).atZone(zoneId).toLocalDate()
        return CalendarDate(
            year = localDate.year,
            month = localDate.monthValue,
            dayOfMonth = localDate.dayOfMonth,
            utcTimeMillis = localDate.atStartOfDay().toEpochSecond(ZoneOffset.UTC) * 1000,
        )
    }

    fun toCalendarMonth(localDate: LocalDate): CalendarMonth {
        return CalendarMonth(
            year = localDate.year,
            month = localDate.monthValue,
            numberOfDays = localDate.lengthOfMonth(),
            startUtcTimeMillis = localDate.atTime(LocalTime.MIDNIGHT)
                .atZone(zoneId)
                .toInstant()
                .toEpochMilli(),
            daysFromStartOfWeekToFirstOfMonth = localDate.dayOfWeek.value.let {
                // Shifts the weekday so that it counts from the locale's first day. For example,
                // with Sunday (7) first and a Wednesday (3) date, 3-7=-4 becomes 3. It uses the
                // given date's own weekday.
                val difference = it - firstDayOfWeek
                if (difference < 0) difference + 7 else difference
            },
        )
    }

    fun today(): CalendarDate {
        // LocalDate.now reads the system default zone, while the millis below are that date's
        // midnight in UTC.
        val today = LocalDate.now()
        return CalendarDate(
            year = today.year,
            month = today.monthValue,
            dayOfMonth = today.dayOfMonth,
            utcTimeMillis = today.atTime(LocalTime.MIDNIGHT)
                .atZone(zoneId)
                .toInstant()
                .toEpochMilli(),
        )
    }
}
