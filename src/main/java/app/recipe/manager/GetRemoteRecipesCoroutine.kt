package app.recipe.manager

import app.config.AppUrls
import app.recipe.model.PreparationStep
import app.recipe.model.Recipe
import app.recipe.model.RecipeComponent
import app.recipe.model.RecipeComponentChoice
import app.util.coroutines.await
import app.util.date.parseOffsetDateTime
import app.util.date.toLocalDateTime2

/**
 * Fetches the recipes for planId from recipesService and maps them into the same Recipe model
 * built from stored rows.
 */
class GetRemoteRecipesCoroutine(
    private val manager: RecipeManagerImpl,
    private val planId: Long
) {

    /**
     * Suspends until the index call completes. An empty data list gives an empty result.
     */
    suspend operator fun invoke(): List<Recipe> {
        // Image paths are prefixed with AppUrls.rootUrl, so "/a.png" becomes rootUrl + "/a.png"; a
        // null path stays null. Every createdAt and updatedAt is parsed with parseOffsetDateTime
        // and then converted with toLocalDateTime2. Steps, components and choices keep the order
        // of the response lists.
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
                    ixneNo = recipe.attributes.ixneNo,
                    preparationSteps = recipe.attributes.preparationSteps.map { preparationStep ->
                        PreparationStep(
                            id = preparationStep.id,
                            description = preparationStep.attributes.description,
                            createdAt = parseOffsetDateTime(preparationStep.attributes.createdAt)
                                .toLocalDateTime2(),
                            updatedAt = parseOffsetDateTime(preparationStep.attributes.updatedAt)
                                .toLocalDateTime2()
                        )
                    },
                    recipeComponents = recipe.attributes.recipeComponents.map { recipeComponent ->
                        RecipeComponent(
                            id = recipeComponent.id,
                            createdAt = parseOffsetDateTime(recipeComponent.attributes.createdAt)
                                .toLocalDateTime2(),
                            updatedAt = parseOffsetDateTime(recipeComponent.attributes.updatedAt)
                                .toLocalDateTime2(),
                            recipeComponentChoices = recipeComponent.attributes.recipeComponentChoices.map { recipeComponentChoice ->
                                RecipeComponentChoice(
                                    id = recipeComponentChoice.id,
                                    choice = recipeComponentChoice.attributes.choice,
                                    createdAt = parseOffsetDateTime(recipeComponentChoice.attributes.createdAt)
                                        .toLocalDateTime2(),
                                    updatedAt = parseOffsetDateTime(recipeComponentChoice.attributes.updatedAt)
                                        .toLocalDateTime2()
                                )
                            }
                        )
                    }
                )
            }
    }
}
