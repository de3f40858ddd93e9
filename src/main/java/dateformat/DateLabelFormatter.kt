package dateformat

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** Dates as the patient dashboard's appointment card shows them, in the device's locale. */
class DateLabelFormatter {
    /** The appointment's day in the medium style, e.g. "9 Mar 2024". */
    fun format(date: LocalDate): String = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).format(date)

    /** A date a year or more away, in the short style, e.g. "09/03/2025". */
    fun formatShortDateWithType(date: LocalDate): String = DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT).format(date)
}
