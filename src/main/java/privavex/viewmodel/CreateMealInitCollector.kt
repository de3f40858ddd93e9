/*
 * Sets the create-meal state at start: the time from the view model's date-time, the meal-type
 * options, and the option matching the selected meal type; first throws when none matches.
 */
package privavex.viewmodel

import kotlinx.coroutines.flow.update

internal class CreateMealInitCollector(
    private val viewModel: CreatePrivaVexMealViewModel,
) {
    suspend operator fun invoke() {
        val options = viewModel.buildPrivaVexMealTypeOptions()
        viewModel.mutableState.update { state ->
            state.copy(
                time = viewModel.getDateTime().toLocalTime(),
                options = options,
                selectedOption = options.first { it.mealType == viewModel.getSelectedMealType() },
            )
        }
    }
}
