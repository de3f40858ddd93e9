/*
 * Holds a calendar day as year, month and day fields plus its epoch millis.
 */
package calendar

data class CalendarDate(val year: Int, val month: Int, val dayOfMonth: Int, val utcTimeMillis: Long) :
    Comparable<CalendarDate> {

    /**
     * Ordering reads only utcTimeMillis and ignores the year, month and day fields.
     */
    override fun compareTo(other: CalendarDate): Int {
        return when {
            utcTimeMillis < other.utcTimeMillis -> -1
            utcTimeMillis == other.utcTimeMillis -> 0
            else -> 1
        }
    }
}
