package physicalactivity.usecase

import java.time.LocalDate
import java.time.LocalDateTime
import physicalactivity.AssetPhysicalActivitiesWithTranslatedNames
import physicalactivity.LocalizedPhysicalActivity
import physicalactivity.PhysicalActivityGoal
import physicalactivity.PhysicalActivityLog
import physicalactivity.PhysicalActivityWithTranslatedNames
import physicalactivity.manager.ActivityLogRepository

/** Logs and a goal held in memory, read by range as the log store does. */
internal class LogStore(vararg val logs: PhysicalActivityLog, val goal: PhysicalActivityGoal? = null) : ActivityLogRepository {
    override suspend fun getPhysicalActivityLogsInRange(start: LocalDateTime, end: LocalDateTime) =
        logs.filter { !it.date.isBefore(start) && !it.date.isAfter(end) }

    override suspend fun getGoal(date: LocalDate) = goal

    override suspend fun existPhysicalActivityLogs(): Boolean = TODO()

    override suspend fun activitiesFromAssets(): AssetPhysicalActivitiesWithTranslatedNames = TODO()
    override suspend fun activitiesFromRemote(): List<PhysicalActivityWithTranslatedNames> = TODO()
    override suspend fun insertActivities(vararg activities: PhysicalActivityWithTranslatedNames) = TODO()
    override suspend fun goalsFromRemote(patientId: Long): List<PhysicalActivityGoal> = TODO()
    override suspend fun cleanAndInsertPhysicalActivityGoals(vararg goals: PhysicalActivityGoal) = TODO()
    override suspend fun getPhysicalActivitiesWithCode(codes: Array<String>): List<LocalizedPhysicalActivity> = TODO()
    override suspend fun insertOrReplacePhysicalActivityLogs(vararg physicalActivityLogs: PhysicalActivityLog) = TODO()
    override suspend fun deletePhysicalActivityLog(localLogId: Long) = TODO()
    override suspend fun existsExternalLogWithExternalId(externalId: String, externalApplicationId: String): Boolean = TODO()
    override suspend fun existsExternalLogsWithContent(
        contentType: String, type: String, completedAt: LocalDateTime,
        distanceInMeters: Int?, energyInKCal: Int?, steps: Int?
    ): Boolean = TODO()
    override suspend fun updateLikedAtInternal(remoteId: Long, likedAt: LocalDateTime?): PhysicalActivityLog? = TODO()
    override val dataStore: app.preferences.PreferencesStore get() = TODO()
    override suspend fun getLocalUnsyncPhysicalActivityLogs(): List<PhysicalActivityLog> = TODO()
    override suspend fun getLatestLogUpdatedAtFromSync(): LocalDateTime? = TODO()
    override suspend fun remoteSyncPhysicalActivityLogs(
        localLogs: List<PhysicalActivityLog>, lastSyncTimestamp: LocalDateTime?, patientId: Long
    ): List<PhysicalActivityLog> = TODO()
    override suspend fun getLocalPhysicalActivityLogWithRemoteId(remoteId: Long): PhysicalActivityLog? = TODO()
    override suspend fun getLocalPhysicalActivityLogWithUuid(uuid: String): PhysicalActivityLog? = TODO()
}
