/*
 * Scrolls the month list to the displayed month. With range start 1900, year 1901 and March, the
 * index is 12 + 3 - 1 = 14.
 */
package datepicker.ui

import androidx.compose.foundation.lazy.LazyListState
import state.DatePickerState

internal suspend fun DatePickerContentCoroutine(
    dateState: DatePickerState,
    scrollState: LazyListState,
    year: Int,
) {
    scrollState.scrollToItem(
        (year - dateState.yearRange.first) * 12 + dateState.displayedMonth.month - 1
    )
}
