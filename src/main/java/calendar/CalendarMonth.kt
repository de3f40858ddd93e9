package calendar

/**
 * One month, with its first day offset from the locale's week start.
 */
data class CalendarMonth(
    val year: Int,
    val month: Int,
    val numberOfDays: Int,
    val daysFromStartOfWeekToFirstOfMonth: Int,
    /**
     * Refers to the date on UTC
     */
    val startUtcTimeMillis: Long,
)
