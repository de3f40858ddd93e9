package privavex.usecase

import co.torravel.mivemex.enums.Weekday
import io.reactivex.rxjava3.functions.Function
import java.time.DayOfWeek
import java.util.SortedSet

object WeekdayCodesMapper : Function<List<Weekday>, SortedSet<DayOfWeek>> {
    override fun apply(weekdays: List<Weekday>): SortedSet<DayOfWeek> =
        weekdays.map { com.google.android.play.core.appupdate.d_2.f(it.code) }.toSortedSet()
}
