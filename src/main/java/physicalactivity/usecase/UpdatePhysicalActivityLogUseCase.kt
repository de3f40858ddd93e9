/*
 * Saves an edited physical activity log only when an editable field differs from the stored copy,
 * then marks it unsynced and schedules syncs. invoke runs on the primary dispatcher and loads the
 * stored log by log.id. It returns early when that log is missing or unchanged. Otherwise it
 * writes log with isSync false and enqueues the log sync before calling syncChallengeDailyRecords.
 * manager and dataSource both refer to the same physicalActivityManagerImpl.
 */
package physicalactivity.usecase

import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import app.patient2.PatientDataSource
import app.patient2.PatientRepositoryImpl
import app.scheduling.SyncScheduler
import app.scheduling.SyncSchedulerImpl
import physicalactivity.PhysicalActivityLog
import physicalactivity.manager.ActivityLogRepository
import physicalactivity.manager.PhysicalActivityManagerImpl
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext

/**
 * This use case is used to update physical activity log.
 */
public class UpdatePhysicalActivityLogUseCase(
    serviceProviderImpl: ServiceProviderImpl,
    patientRepositoryImpl: PatientRepositoryImpl,
    physicalActivityManagerImpl: PhysicalActivityManagerImpl,
    syncSchedulerImpl: SyncSchedulerImpl,
) {

    private val dataSource: ActivityLogRepository = physicalActivityManagerImpl
    private val manager = physicalActivityManagerImpl
    private val database: SyncScheduler = syncSchedulerImpl
    private val userProvider: PatientDataSource = patientRepositoryImpl
    private val dispatchers: ServiceProvider = serviceProviderImpl

    /**
     * update physical activity log if it changed, save it to local and enqueue its sync
     */
    public suspend operator fun invoke(log: PhysicalActivityLog): Unit = withContext(context = dispatchers.getPrimary()) {
        // log.id must be non-null or !! throws. A missing stored log ends invoke without writing
        // or scheduling anything.
        val currentLog = physicalactivity.manager.GetLocalPhysicalActivityLogCoroutine(manager, localId = log.id!!)() ?: return@withContext

        // Dates are compared to the minute, so 10:15:20 and 10:15:59 count as equal. Fields
        // outside this check, such as alias or likedAt, are not compared, so changing only those
        // saves nothing.
        if (currentLog.physicalActivityCode == log.physicalActivityCode
            && currentLog.durationInMinutes == log.durationInMinutes
            && currentLog.distanceInMeters == log.distanceInMeters
            && currentLog.date.truncatedTo(ChronoUnit.MINUTES) == log.date.truncatedTo(ChronoUnit.MINUTES)
            && currentLog.energyInKCal == log.energyInKCal) return@withContext

        // save to database and wait for sync change to server at background
        dataSource.insertOrReplacePhysicalActivityLogs(physicalActivityLogs = arrayOf(log.copy(isSync = false)))

        // This is reached only after a real change, so an unchanged edit schedules no sync.
        database.syncPhysicalActivityLogs().enqueue()
        syncChallengeDailyRecords()
    }

    private suspend fun syncChallengeDailyRecords() {
        // Challenges are enqueued only when isPatientSynced yields true.
        if (!userProvider.isPatientSynced().await()) return
        database.syncChallenges().enqueue()
    }
}
