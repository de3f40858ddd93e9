/*
 * Maps stored Weekday codes to a sorted set of DayOfWeek, and duplicate codes collapse.
 */
package privavex.usecase

import co.torravel.mivemex.enums.Weekday
import io.reactivex.rxjava3.functions.Function
import java.time.DayOfWeek
import java.util.SortedSet

object WeekdayCodesMapper : Function<List<Weekday>, SortedSet<DayOfWeek>> {
    /**
     * Example: code 1 gives (1+5)%7+1 = 7, SUNDAY; code 2 gives 1, MONDAY.
     */
    override fun apply(weekdays: List<Weekday>): SortedSet<DayOfWeek> =
        // Weekday codes run from Sunday = 1 to Saturday = 7.
        weekdays.map { DayOfWeek.of((it.code + 5) % 7 + 1) }.toSortedSet()
}
