package privavex.viewmodel

import kotlinx.coroutines.flow.update

class CreateMealInitCollector(
    private val viewModel: PrivaVexViewModel,
) {
    suspend operator fun invoke() {
        val options = viewModel.buildPrivaVexMealTypeOptions()
        viewModel.mutableState.update { state ->
            state.copy(
                time = viewModel.dateTime.toLocalTime(),
                options = options,
                selectedOption = options.first { it.mealType == viewModel.selectedMealType },
            )
        }
    }
}
