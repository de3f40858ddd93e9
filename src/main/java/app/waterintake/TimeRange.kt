package app.waterintake

import java.time.LocalTime

/**
 * The part of the day in which water intake reminders may be shown.
 */
data class TimeRange(val start: LocalTime, val end: LocalTime)
