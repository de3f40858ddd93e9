/*
 * Fetches a plan's recipes from the remote recipes service and turns each returned resource into a
 * Recipe. Every resource carries its id at the top level and its fields under attributes. The same
 * split repeats for the nested preparation steps, components and component choices, which are
 * mapped level by level into the same model types the local coroutines return.
 */
package app.recipe.manager

import app.config.AppUrls
import app.recipe.model.PreparationStep
import app.recipe.model.Recipe
import app.recipe.model.RecipeComponent
import app.recipe.model.RecipeComponentChoice
import kotlinx.coroutines.rx3.await
import transition.ViewUtils.parseOffsetDateTime
import transition.ViewUtils.toLocalDateTime2

class GetRemoteRecipesCoroutine(
    private val manager: RecipeManagerImpl,
    private val planId: Long
) {

    /**
     * Suspends until the Rx source from index(planId) emits its value; if that source fails, its
     * error is rethrown here as an exception and passes to the caller.
     */
    suspend operator fun invoke(): List<Recipe> {
        // imageUrl is treated as a path and prefixed with AppUrls.rootUrl, so a value p becomes
        // rootUrl + p, while a null stays null. Every createdAt and updatedAt string is parsed
        // with parseOffsetDateTime and then converted with toLocalDateTime2. attributes.ixneNo
        // fills ixneNoGrams. An empty data list gives an empty result.
        return manager.recipesService.index(planId)
            .await()
            .getData()
            .map { recipe ->
                Recipe(
                    id = recipe.id,
                    name = recipe.attributes.name,
                    description = recipe.attributes.description,
                    imageUrl = recipe.attributes.imageUrl?.let { AppUrls.rootUrl + it },
                    preparationTime = recipe.attributes.preparationTime,
                    yield = recipe.attributes.yield,
                    yieldUnitOfMeasureId = recipe.attributes.yieldUnitOfMeasureId,
                    totalTime = recipe.attributes.totalTime,
                    portion = recipe.attributes.portion,
                    portionName = recipe.attributes.portionName,
                    ixneNoGrams = recipe.attributes.ixneNo,
                    preparationSteps = recipe.attributes.preparationSteps.map { preparationStep ->
                        PreparationStep(
                            id = preparationStep.id,
                            description = preparationStep.attributes.description,
                            createdAt = toLocalDateTime2(parseOffsetDateTime(preparationStep.attributes.createdAt)),
                            updatedAt = toLocalDateTime2(parseOffsetDateTime(preparationStep.attributes.updatedAt))
                        )
                    },
                    recipeComponents = recipe.attributes.recipeComponents.map { recipeComponent ->
                        RecipeComponent(
                            id = recipeComponent.id,
                            createdAt = toLocalDateTime2(parseOffsetDateTime(recipeComponent.attributes.createdAt)),
                            updatedAt = toLocalDateTime2(parseOffsetDateTime(recipeComponent.attributes.updatedAt)),
                            recipeComponentChoices = recipeComponent.attributes.recipeComponentChoices.map { recipeComponentChoice ->
                                RecipeComponentChoice(
                                    id = recipeComponentChoice.id,
                                    choice = recipeComponentChoice.attributes.choice,
                                    createdAt = toLocalDateTime2(parseOffsetDateTime(recipeComponentChoice.attributes.createdAt)),
                                    updatedAt = toLocalDateTime2(parseOffsetDateTime(recipeComponentChoice.attributes.updatedAt))
                                )
                            }
                        )
                    }
                )
            }
    }
}
