/*
 * Records a manually entered physical activity as a new local log that is not yet synced, then
 * schedules syncs. invoke runs on the dispatcher from dispatchers.getPrimary() and writes the log
 * through dataSource. It then enqueues the log sync and calls syncChallengeDailyRecords, which
 * checks the patient before enqueueing the challenge sync. Each log gets a fresh random uuid and
 * isSync false, so a later log sync will send it.
 */
package physicalactivity.usecase

import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import app.patient2.PatientDataSource
import app.patient2.PatientRepositoryImpl
import app.scheduling.SyncScheduler
import app.scheduling.SyncSchedulerImpl
import physicalactivity.PhysicalActivity
import physicalactivity.PhysicalActivityLog
import physicalactivity.manager.ActivityLogRepository
import physicalactivity.manager.PhysicalActivityManagerImpl
import java.time.LocalDateTime
import java.util.UUID
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext

/**
 * This use case is used to create physical activity log.
 */
public class CreatePhysicalActivityLogUseCase(
    serviceProviderImpl: ServiceProviderImpl,
    patientRepositoryImpl: PatientRepositoryImpl,
    physicalActivityManagerImpl: PhysicalActivityManagerImpl,
    syncSchedulerImpl: SyncSchedulerImpl,
) {
    private val database: SyncScheduler = syncSchedulerImpl
    private val userProvider: PatientDataSource = patientRepositoryImpl
    private val dispatchers: ServiceProvider = serviceProviderImpl
    private val dataSource: ActivityLogRepository = physicalActivityManagerImpl

    /**
     * create physical activity log, save it to local and enqueue its sync
     */
    public suspend operator fun invoke(activity: PhysicalActivity, duration: Int, startAt: LocalDateTime, distance: Int?, energyInKCal: Int?): Unit = withContext(context = dispatchers.getPrimary()) {
        // createdAt and updatedAt each call LocalDateTime.now() separately. date takes the
        // caller's startAt, and distance and energyInKCal may be null.
        dataSource.insertOrReplacePhysicalActivityLogs(
            physicalActivityLogs = arrayOf(
                PhysicalActivityLog(
                    createdAt = LocalDateTime.now(),
                    updatedAt = LocalDateTime.now(),
                    physicalActivityCode = activity.code,
                    durationInMinutes = duration,
                    distanceInMeters = distance,
                    energyInKCal = energyInKCal,
                    date = startAt,
                    isSync = false,
                    isDeleted = false,
                    isAutomaticLog = false,
                    uuid = UUID.randomUUID().toString(),
                    likedAt = null,
                    alias = null
                ),
            )
        )
        // The log sync is requested whether or not the patient is synced. Only the challenge sync
        // below depends on that check.
        database.syncPhysicalActivityLogs().enqueue()
        syncChallengeDailyRecords()
    }

    private suspend fun syncChallengeDailyRecords() {
        // When isPatientSynced yields false, the challenge sync is skipped and invoke still
        // returns normally.
        if (!userProvider.isPatientSynced().await()) return
        database.syncChallenges().enqueue()
    }
}
