/*
 * Reads one recipe with its preparation steps and components from the local DAO and builds a full
 * Recipe from them. The scalar fields come from mapping the recipe row with toRecipe. The steps,
 * the components and each component's choices are rebuilt from the relations loaded with that row.
 */
package app.recipe.manager

import app.recipe.mapper.toRecipe
import app.recipe.model.PreparationStep
import app.recipe.model.Recipe
import app.recipe.model.RecipeComponent
import app.recipe.model.RecipeComponentChoice

class GetRecipeCoroutine(
    private val manager: RecipeManagerImpl,
    private val recipeId: Long
) {

    /**
     * Returns null when getRecipeById finds nothing for recipeId.
     */
    suspend operator fun invoke(): Recipe? {
        return manager.recipeDao.getRecipeById(recipeId)?.run {
            // Inside run, this is the loaded row: its recipe part goes through toRecipe, and
            // preparationSteps and components below are also read from the row.
            val recipe = toRecipe(this.recipe)
            // A new Recipe is built so that the step and component lists come from the row's
            // relations rather than from toRecipe's result.
            Recipe(
                id = recipe.id,
                name = recipe.name,
                description = recipe.description,
                imageUrl = recipe.imageUrl,
                preparationTime = recipe.preparationTime,
                yield = recipe.yield,
                yieldUnitOfMeasureId = recipe.yieldUnitOfMeasureId,
                totalTime = recipe.totalTime,
                portion = recipe.portion,
                portionName = recipe.portionName,
                ixneNoGrams = recipe.ixneNoGrams,
                preparationSteps = preparationSteps.map {
                    PreparationStep(
                        id = it.id,
                        description = it.description,
                        createdAt = it.createdAt,
                        updatedAt = it.updatedAt
                    )
                },
                recipeComponents = components.map {
                    // Components and their choices keep the order the row holds them in, and a
                    // component with no choices gets an empty list.
                    RecipeComponent(
                        id = it.recipeComponent.id,
                        createdAt = it.recipeComponent.createdAt,
                        updatedAt = it.recipeComponent.updatedAt,
                        recipeComponentChoices = it.choices.map { choice ->
                            RecipeComponentChoice(
                                id = choice.id,
                                choice = choice.choice,
                                createdAt = choice.createdAt,
                                updatedAt = choice.updatedAt
                            )
                        }
                    )
                }
            )
        }
    }
}
