package app.lambdas

import java.time.LocalDate
import java.time.LocalDateTime

/** The last moment of this day, as LocalDateUtils.endOfDay gives it. */
fun LocalDate.atEndOfDay(): LocalDateTime = LocalDateUtils.endOfDay(this)

/** Whether this day lies after the device's current day. */
fun LocalDate.isFuture(): Boolean = isAfter(LocalDate.now())

/** Whether a week ending on this day may move on to the next one: only once it has ended. */
fun LocalDate.canGoNext(): Boolean = LocalDateUtils.isBeforeToday(this)
