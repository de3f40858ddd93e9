/*
 * Holds what the top-level recipe sync reads: a recipe repository, a timestamp store and a logger.
 * The constructor takes implementation types and exposes the repository and logger through
 * interfaces.
 */
package recipe.domain

import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import app.recipe.manager.RecipeManagerImpl
import app.recipe.manager.RecipeRepository
import patient.sync.PatientFlowProvider

class SyncRecipesUseCase(
    recipeRepository: RecipeManagerImpl,
    val syncTimestampStore: PatientFlowProvider,
    logger: ServiceProviderImpl
) {
    val recipeRepository: RecipeRepository = recipeRepository
    val logger: ServiceProvider = logger
}
