/*
 * Moves the current meal to a new time on the same day, saves it, then refreshes the displayed
 * time and name in the UI state.
 */
package privavex.viewmodel

import java.time.LocalTime
import kotlinx.coroutines.flow.update

internal class UpdateMealTimeCoroutine(
    private val ownerViewModel: UpdatePrivaVexMealViewModel,
    private val selectedTime: LocalTime,
) {
    suspend fun run() {
        val editable = requireNotNull(ownerViewModel.currentMeal)
        val date = editable.localDateTime.toLocalDate()
        // The date is kept and the time replaced, so a meal at 08:15 given 12:30 lands at 12:30 on
        // that day.
        val dateTime = date.atTime(selectedTime)
        ownerViewModel.saveEditable(
            editable.copy(
                localDateTime = dateTime
            )
        )
        ownerViewModel.stateFlow.update { it ->
            it.copy(
                privaVexMeal = it.privaVexMeal.copy(
                    timeFormatted = ownerViewModel.uiSupportUtils.formatShortTime(selectedTime),
                    displayName = ownerViewModel.getMealDisplayName(),
                )
            )
        }
    }
}
