/*
 * Runs the delete-and-sync steps on the dispatcher from ServiceProvider.getPrimary(), and the
 * extension function reaches logRepository and store because they are internal. A challenge sync
 * is enqueued only when the patient-synced flag, awaited from its Rx source, is true.
 */
package physicalactivity.usecase

import app.patient2.PatientDataSource
import app.scheduling.SyncScheduler
import app.di2.ServiceProvider
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import physicalactivity.manager.ActivityLogRepository

class DeletePhysicalActivityLogUseCase(private val dispatchers: ServiceProvider, private val settings: PatientDataSource, internal val logRepository: ActivityLogRepository, internal val store: SyncScheduler) {
    suspend operator fun invoke(id: Long) = withContext(dispatchers.getPrimary()) { deletePhysicalActivityLogAndSync(id) }

    internal suspend fun syncChallengeDailyRecords() {
        if (settings.isPatientSynced().await()) {
            store.syncChallenges().enqueue()
        }
    }
}
