/*
 * Loads the recipes stored for mealId through the DAO and maps each row to a Recipe.
 */
package app.recipe.manager

import app.recipe.mapper.toRecipe
import app.recipe.model.Recipe

class GetMealRecipesCoroutine(
    private val manager: RecipeManagerImpl,
    private val mealId: Long
) {

    suspend operator fun invoke(): List<Recipe> {
        return manager.recipeDao.getByMealId(mealId)
            .map { toRecipe(it) }
    }
}
