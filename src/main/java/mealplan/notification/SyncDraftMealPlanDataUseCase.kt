/*
 * Syncs the current patient when the fetched flag is false, then runs the draft meal-plan sync
 * with clearData set, then the recipe sync. The rx results are awaited in that order, and the
 * value returned is the draft sync's result.
 */
package mealplan.notification

import app.di2.ServiceProvider
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import patient.sync.PatientIdsFlagUseCase
import patient.sync.SyncCurrentPatientUseCase
import recipe.domain.SyncRecipesUseCase
import recipe.domain.invokeSuspend

class SyncDraftMealPlanDataUseCase(
    private val remoteApi: SyncCurrentPatientUseCase,
    val dispatchers: ServiceProvider,
    private val syncDraftMealPlanUseCase: SyncDraftMealPlanUseCase,
    private val draftMealPlanSync: SyncRecipesUseCase,
    private val settingsStore: PatientIdsFlagUseCase
) {

    suspend operator fun invoke(): Boolean = withContext(dispatchers.getPrimary()) {
        // Only when this flag is false is the current patient synced before the draft sync.
        if (!settingsStore.fetchFlag().await()) {
            remoteApi(false).await()
        }
        // With clearData true, the draft sync skips its remote-change check, so it always syncs
        // when a current patient exists.
        val synced = syncDraftMealPlanUseCase(clearData = true)
        invokeSuspend(draftMealPlanSync)

        synced
    }
}
