/*
 * Renders one cell of a year grid. Grid index 0 maps to the first year of the state's range. The
 * year is shown without digit grouping and marked selected or highlighted when it equals the given
 * selected or current value.
 */
package datepicker.ui

import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.text.NumberFormat
import state.DatePickerState

@Composable
fun LazyGridItemScope.DayGridItems(
    index: Int,
    state: DatePickerState,
    selectedDate: Int,
    currentDate: Int,
    onDaySelected: (Int) -> Unit,
    flavor: DatePickerColors,
) {
    // With yearRange.first 1900, index 123 gives 2023.
    val year = index + state.yearRange.first
    val dayText = NumberFormat.getIntegerInstance().apply { isGroupingUsed = false }.format(year)
    val isSelected = (year == selectedDate)
    val isCurrentDay = (year == currentDate)

    YearItem(
        modifier = Modifier.requiredSize(DatePickerSizes.cellWidth, DatePickerSizes.cellHeight),
        selected = isSelected,
        highlighted = isCurrentDay,
        onClick = { onDaySelected(year) },
        flavor = flavor,
        contents = { TextLabelContent(text = dayText) }
    )
}
