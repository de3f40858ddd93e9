/*
 * Flow collector that reads the month list's first visible item on each emission and turns its
 * index back into a year and month. It writes that month to monthFlow only when it differs from
 * the displayed one.
 */
package datepicker.ui

import androidx.compose.foundation.lazy.LazyListState
import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector
import state.DatePickerState

internal class MonthChangeCollector<T>(
    private val monthState: LazyListState, 
    private val dateState: DatePickerState
) : FlowCollector<T> {
    
    override suspend fun emit(value: T) {
        // With range start 1900, index 14 gives 1901 and month 3.
        val year = (monthState.firstVisibleItemIndex / 12)
        val month = monthState.firstVisibleItemIndex % 12 + 1
        
        if (dateState.displayedMonth.month != month || dateState.displayedMonth.year != dateState.yearRange.first + year) {
            val month = dateState.calendarFactory.toCalendarMonth(LocalDate.of(dateState.yearRange.first + year, month, 1))
            dateState.monthFlow.value = month
        }
    }
}
