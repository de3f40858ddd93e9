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
        withContext(dispatchers.io()) {
            // Without a patient there is nothing to sync.
            if (!repository.fetchFlag().await()) return@withContext

            // The diaries go first: the photos of their meals are sent only once those meals have
            // remote ids.
            values.syncFoodDiaries()
            values.purgeAttachments()
        }
    }
}
