/*
 * Fetches one item's recipes off the caller's dispatcher, then passes them to the view model.
 */
package mealplan.draft.observers

import app.recipe.manager.RecipeManagerImpl
import kotlinx.coroutines.withContext

internal class ShowRecipesInBelteDorCollector(private val viewModel: DraftMealPlanViewModel, private val itemId: Long) {
    suspend operator fun invoke() {
        // Throws ClassCastException unless the repository is this concrete manager, whose
        // dispatchers and loader are needed.
        val meDataSource = (viewModel.recipeRepository as RecipeManagerImpl)
        // Loads the recipes on the manager's own dispatcher
        val recipes = withContext(meDataSource.dispatchers.io()) {
            meDataSource.getBelteDorRecipes(itemId)
        }
        viewModel.updateRecipeList(recipes)
    }
}
