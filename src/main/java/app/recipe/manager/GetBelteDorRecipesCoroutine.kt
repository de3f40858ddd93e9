package app.recipe.manager

import app.recipe.mapper.toRecipe
import app.recipe.model.Recipe

class GetBelteDorRecipesCoroutine(
    private val manager: RecipeManagerImpl,
    private val belteDorId: Long
) {

    /**
     * Only entries whose parent is belteDorId; none gives an empty list.
     */
    suspend operator fun invoke(): List<Recipe> {
        return manager.recipeDao.getByMealComponentId(belteDorId)
            .map { toRecipe(it) }
    }
}
