/*
 * Clears the pending showRecipes value in the UI state once handled.
 */
package mealplan.draft.observers

import kotlinx.coroutines.flow.update

class ShowRecipesHandledCollector(private val viewModel: DraftMealPlanViewModel) {
    operator fun invoke() {
        viewModel.uiState.update { state -> state.copy(showRecipes = null) }
    }
}
