package formatting

import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** An appointment's time range: its start and its end after the duration, in the device locale's short time ("10:00 - 10:30"). */
class TimeFormatter {
    fun formatTimeRange(start: LocalTime, durationInMinutes: Int): String {
        val time = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
        return start.format(time) + " - " + start.plusMinutes(durationInMinutes.toLong()).format(time)
    }

    /** A time in the device locale's short style ("10:00"). */
    fun toFormattedShortTime(time: LocalTime): String = time.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
}
