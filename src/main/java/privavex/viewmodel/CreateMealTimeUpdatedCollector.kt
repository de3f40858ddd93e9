package privavex.viewmodel

import app.meal.intent.MealEvent
import kotlinx.coroutines.flow.update

class CreateMealTimeUpdatedCollector(
    private val viewModel: PrivaVexViewModel,
    private val timeIntent: MealEvent.TimeUpdated,
) {
    suspend operator fun invoke() {
        val options = viewModel.buildPrivaVexMealTypeOptions()
        viewModel.mutableState.update { state ->
            state.copy(
                time = timeIntent.time,
                options = options,
                selectedOption = options.firstOrNull { it.mealType == viewModel.selectedMealType },
            )
        }
    }
}
