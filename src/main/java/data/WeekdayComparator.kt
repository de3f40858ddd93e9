/*
 * Orders Weekday values by the order their enum constants are declared.
 */
package data

import co.torravel.mivemex.enums.Weekday

internal class WeekdayComparator<T> : kotlin.Comparator<Weekday> {
    override fun compare(a: Weekday, b: Weekday) = a.ordinal.compareTo(b.ordinal)
}
