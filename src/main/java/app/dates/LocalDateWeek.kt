/*
 * An immutable start and end date pair, with value equality and copy.
 */
package app.dates

import java.time.LocalDate

data class LocalDateWeek(
    val start: LocalDate,
    val end: LocalDate,
)
