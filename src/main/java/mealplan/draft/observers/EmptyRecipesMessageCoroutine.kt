/*
 * When invoked, it clears the recipes entry in the view model's UI state by setting showRecipes to
 * null.
 */
package mealplan.draft.observers

import kotlinx.coroutines.flow.update
import mealplan.draft.observers.DraftMealPlanViewModel

class EmptyRecipesMessageCoroutine(private val viewModel: DraftMealPlanViewModel) {

    suspend operator fun invoke() {
        viewModel.uiState.update {
            it.copy(showRecipes = null)
        }
    }
}
