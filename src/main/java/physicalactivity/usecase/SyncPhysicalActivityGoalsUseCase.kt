/*
 * Replaces the stored physical activity goals with remote ones for the patient identifier awaited
 * from observePatientChanges, running on the primary dispatcher.
 */
package physicalactivity.usecase

import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import app.patient2.PatientDataSource
import app.patient2.PatientRepositoryImpl
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import physicalactivity.manager.ActivityLogRepository
import physicalactivity.manager.PhysicalActivityManagerImpl

class SyncPhysicalActivityGoalsUseCase(
    dispatcher: ServiceProviderImpl,
    repository: PhysicalActivityManagerImpl,
    goalsSource: PatientRepositoryImpl,
) {
    private val dispatcher: ServiceProvider = dispatcher
    private val repository: ActivityLogRepository = repository
    private val goalsSource: PatientDataSource = goalsSource

    suspend operator fun invoke(): Unit = withContext(dispatcher.primary) {
        val motherId = goalsSource.observePatientChanges().await()

        // There is no version check or catch here, so every call refetches, and a failure in the
        // id lookup, fetch or replace propagates to the caller.
        repository.goalsFromRemote(motherId)
            .also { rows -> repository.cleanAndInsertPhysicalActivityGoals(*rows.toTypedArray()) }
    }
}
