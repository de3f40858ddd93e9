/*
 * Loads the draft meal plan's recipes on the manager's IO dispatcher. It then either hands a
 * non-empty list to the view model or signals an empty-recipes message in its UI state.
 */
package mealplan.draft.observers

import app.recipe.manager.GetDraftMealPlanRecipesCoroutine
import app.recipe.manager.RecipeManagerImpl
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import mealplan.draft.observers.DraftMealPlanViewModel

class OpenRecipesCoroutine(private val viewModel: DraftMealPlanViewModel) {

    suspend operator fun invoke() {
        val manager = viewModel.recipeRepository as RecipeManagerImpl
        // Only the query runs on the IO dispatcher. withContext resumes on the caller's context
        // before the view model or state is touched.
        val recipes = withContext(manager.dispatchers.io()) {
            GetDraftMealPlanRecipesCoroutine(manager).invoke()
        }
        // An empty result raises the empty-recipes message instead of updating the list.
        if (recipes.isNotEmpty()) {
            viewModel.updateRecipeList(recipes)
        } else {
            viewModel.uiState.update {
                it.copy(showEmptyRecipesMessage = Unit)
            }
        }
    }
}
