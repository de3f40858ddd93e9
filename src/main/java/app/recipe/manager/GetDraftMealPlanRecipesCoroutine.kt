package app.recipe.manager

import app.recipe.mapper.toRecipe
import app.recipe.model.Recipe

class GetDraftMealPlanRecipesCoroutine(
    private val manager: RecipeManagerImpl
) {

    /**
     * Maps every entry getDraftMealPlanRecipes returns; none gives an empty list.
     */
    suspend operator fun invoke(): List<Recipe> {
        return manager.recipeDao.getDraftMealPlanRecipes()
            .map { toRecipe(it) }
    }
}
