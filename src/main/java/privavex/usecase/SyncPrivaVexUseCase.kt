package privavex.usecase

import app.di2.ServiceProvider
import app.privavex.PrivaVexManager
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import patient.sync.PatientIdsFlagUseCase

class SyncPrivaVexUseCase(
    private val values: PrivaVexManager,
    private val repository: PatientIdsFlagUseCase,
    private val dispatchers: ServiceProvider
) {
    suspend operator fun invoke() {
        withContext(dispatchers.secondary) {
            // The diary is synced only for a signed-in patient whose professional is stored.
            if (!repository.fetchFlag().await()) return@withContext

            // The diaries first: a meal's photo is sent once the sync has given the meal its
            // remote id.
            values.syncFoodDiaries()
            values.purgeAttachments()
        }
    }
}
