/*
 * Hands out dates from a start to an inclusive end, advancing a fixed number of days on each call.
 */
package app.dates

import java.time.LocalDate

class LocalDateIterator(
    startDate: LocalDate,
    private val endDateInclusive: LocalDate,
    private val stepDays: Long,
) : Iterator<LocalDate> {
    private var nextDate: LocalDate = startDate

    override fun hasNext(): Boolean {
        return nextDate <= endDateInclusive
    }

    override fun next(): LocalDate {
        val date = nextDate
        // With start day 1, end day 5 and step 2, this yields days 1, 3 and 5, then day 7 ends it.
        nextDate = nextDate.plusDays(stepDays)
        return date
    }
}
