/*
 * Applies the time from an OnTimeUpdated event and rebuilds the meal-type options, reselecting the
 * option whose meal type equals the selected one; with no match, firstOrNull leaves selectedOption
 * null instead of throwing.
 */
package privavex.viewmodel

import app.meal.intent.MealEvent
import kotlinx.coroutines.flow.update

internal class CreateMealTimeUpdatedCollector(
    private val viewModel: CreatePrivaVexMealViewModel,
    private val timeIntent: MealEvent.OnTimeUpdated,
) {
    suspend operator fun invoke() {
        val options = viewModel.buildPrivaVexMealTypeOptions()
        viewModel.mutableState.update { state ->
            state.copy(
                time = timeIntent.time,
                options = options,
                selectedOption = options.firstOrNull { it.mealType == viewModel.getSelectedMealType() },
            )
        }
    }
}
