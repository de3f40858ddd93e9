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
            // When the flag is false, nothing is purged or deleted.
            if (!repository.fetchFlag().await()) return@withContext

            // Attachments are purged before the diaries are deleted.
            values.purgeAttachments()
            values.deleteAllFoodDiaries()
        }
    }
}
