package physicalactivity.usecase

import app.database.DateTimeUtils
import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import app.patient2.PatientDataSource
import app.patient2.PatientRepositoryImpl
import physicalactivity.manager.ActivityLogRepository
import physicalactivity.manager.PhysicalActivityManagerImpl
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext

/**
 * This use case is used to trigger sync physical activity logs.
 */
class SyncPhysicalActivityLogsUseCase(
    serviceProviderImpl: ServiceProviderImpl,
    importPhysicalActivitiesFromGoogleFitUseCaseImpl: ImportPhysicalActivitiesFromGoogleFitUseCase,
    patientRepositoryImpl: PatientRepositoryImpl,
    physicalActivityManagerImpl: PhysicalActivityManagerImpl,
) {

    private val settings: ServiceProvider = serviceProviderImpl
    private val repository: ImportPhysicalActivitiesFromGoogleFitUseCase = importPhysicalActivitiesFromGoogleFitUseCaseImpl
    private val userProvider: PatientDataSource = patientRepositoryImpl
    private val dataSource: ActivityLogRepository = physicalActivityManagerImpl

    /**
     * Google Fit import runs before the local sync, so any logs it stores locally are already
     * present when the unsynced logs are read.
     */
    suspend operator fun invoke() = withContext(context = settings.getPrimary()) {
        // The awaited value is the signed-in patient's id, which names the sync path.
        val timestamp = userProvider.observePatientChanges().await()
        repository.invoke()
        syncPhysicalActivityLogs(timestamp = timestamp)
    }

    private suspend fun syncPhysicalActivityLogs(timestamp: Long) {
        val localLogs = dataSource.getLocalUnsyncPhysicalActivityLogs()
        // Mutable copy. Entries equal to a returned remote log are removed below, leaving only the
        // ones the server did not send back.
        val resultLocalLogs = ArrayList(localLogs)
        val lastUpdateAt = dataSource.getLatestLogUpdatedAtFromSync()

        // Sync with remote database, backend sent local logs and return remote logs
        val remoteLogs = dataSource.remoteSyncPhysicalActivityLogs(
            localLogs = resultLocalLogs,
            lastSyncTimestamp = lastUpdateAt,
            patientId = timestamp
        )

        // Taken before the loop. It is null when the server returns no logs, and then the stored
        // sync timestamp is left unchanged.
        val latestLogUpdatedAtFromSync = remoteLogs.maxByOrNull { it.updatedAt }?.updatedAt

        remoteLogs.forEach { remoteLog ->
            when {
                // remote log was deleted, delete the matching local log
                remoteLog.deletedAt != null -> {
                    // A deleted remote log without a remoteId throws here. If no local log has
                    // that remote id, the uuid is tried. If neither matches, nothing is deleted.
                    val localLog = dataSource.getLocalPhysicalActivityLogWithRemoteId(remoteId = remoteLog.remoteId!!) ?: remoteLog.uuid?.let {
                        dataSource.getLocalPhysicalActivityLogWithUuid(uuid = it)
                    }
                    if (localLog != null) dataSource.deletePhysicalActivityLog(localLogId = localLog.id!!)
                }
                else -> dataSource.insertOrReplacePhysicalActivityLogs(physicalActivityLogs = arrayOf(remoteLog))
            }

            // The server's version of a sent log (same remote id or uuid, as the store matches
            // them) replaced the local one above; only the logs it did not send back are handled
            // below.
            resultLocalLogs.removeIf {
                (it.remoteId != null && it.remoteId == remoteLog.remoteId) || (it.uuid != null && it.uuid == remoteLog.uuid)
            }
        }

        resultLocalLogs.forEach {
            when {
                // handle successful synced log, update that log is synced
                it.isDeleted -> dataSource.deletePhysicalActivityLog(localLogId = it.id!!)
                else -> dataSource.insertOrReplacePhysicalActivityLogs(physicalActivityLogs = arrayOf(it.copy(isSync = true)))
            }
        }

        // update status of latest log sync
        if (latestLogUpdatedAtFromSync != null) {
            val editor = dataSource.dataStore.edit()
            editor.putLong("latest_physical_activity_log_updated_at_from_sync", DateTimeUtils.toEpochMillis(latestLogUpdatedAtFromSync))
            editor.apply()
        }
    }
}
