/*
 * Handles an error event by first clearing the error in the view model's uiState and then passing
 * the error's value to the fragment.
 */
package mealplan.draft.observers

import co.torravel.mivemex.mealplan.ui.DraftMealPlanFragment
import kotlinx.coroutines.flow.update
import ui.event.UiEvent

internal class ErrorEventHandler(
    private val fragment: DraftMealPlanFragment
) {
    suspend operator fun invoke(error: UiEvent<Throwable>) {
        fragment.mealPlanViewModel.uiState.update { old ->
            old.copy(
                error = null
            )
        }

        fragment.emitError(error.value)
    }
}
