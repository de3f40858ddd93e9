/*
 * A closed date range that can also be looped over: contains checks use start and endInclusive,
 * while for-loops step through LocalDateIterator.
 */
package app.dates

import java.time.LocalDate

class LocalDateRange(
    override val start: LocalDate,
    override val endInclusive: LocalDate,
    private val stepDays: Long,
) : Iterable<LocalDate>, ClosedRange<LocalDate> {
    override fun iterator(): Iterator<LocalDate> = LocalDateIterator(start, endInclusive, stepDays)
}
