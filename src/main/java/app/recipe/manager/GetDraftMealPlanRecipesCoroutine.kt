package app.recipe.manager

import app.recipe.mapper.toRecipe
import app.recipe.model.Recipe

class GetDraftMealPlanRecipesCoroutine(
    private val manager: RecipeManagerImpl
) {

    /**
     * Maps every entry getAllEntries returns; none gives an empty list.
     */
    suspend operator fun invoke(): List<Recipe> {
        return manager.recipeDao.getAllEntries()
            .map { toRecipe(it) }
    }
}
