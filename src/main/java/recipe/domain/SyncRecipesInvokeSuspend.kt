package recipe.domain

import kotlinx.coroutines.rx3.awaitSingleOrNull

suspend fun invokeSuspend(useCase: SyncRecipesUseCase) {
    // With no stored timestamp, nothing is fetched or cleared.
    val lastSyncTimestamp = useCase.syncTimestampStore.patientFlow.awaitSingleOrNull() ?: return
    // Fetched before clearing, so a failed fetch keeps local recipes.
    val recipes = useCase.recipeRepository.getRemoteRecipesCoroutine(lastSyncTimestamp)
    // Local recipes are replaced by the freshly fetched ones
    useCase.recipeRepository.clearAll()
    useCase.recipeRepository.insertRecipes(*recipes.toTypedArray())
}
