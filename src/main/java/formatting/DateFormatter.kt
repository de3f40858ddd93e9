package formatting

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** A day as the appointment screens show it: the device locale's long date ("15 January 2027"). */
class DateFormatter {
    fun formatDate(date: LocalDate): String = date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG))
}
