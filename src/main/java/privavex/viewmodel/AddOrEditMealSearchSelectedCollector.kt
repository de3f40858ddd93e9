/*
 * Rebuilds the add-or-edit screen state from the view model's stored component: food name,
 * selected measurement, quantity text (kept as is when none), new-component flag (false when
 * absent) and measurement choices.
 */
package privavex.viewmodel

import kotlinx.coroutines.flow.update

class AddOrEditMealSearchSelectedCollector(
    private val viewModel: AddOrEditPrivaVexBelteDorViewModel,
) {
    suspend operator fun invoke() {
        viewModel.mutableState.update { state ->
            state.copy(
                food = viewModel.resolveFoodName(),
                measurement = viewModel.buildMeasureOption(),
                quantity = viewModel.buildQuantityText() ?: state.quantity,
                newPrivaVexBelteDor = viewModel.savedStateHandle["newPrivaVexBelteDor"] ?: false,
                availableMeasurements = viewModel.buildMeasureOptions(),
            )
        }
    }
}
