/*
 * Declares suspend operations over three kinds of data: the activity catalog (from assets, from
 * the server, and stored with translated names), the patient's goals, and activity logs with their
 * links to external fitness apps. Syncing is split into steps. The unsynced local logs and the
 * latest update time from the last sync match the parameters of remoteSyncPhysicalActivityLogs,
 * and the logs it returns can be matched to stored rows by remote id or uuid.
 */
package physicalactivity.manager

import app.preferences.PreferencesStore
import java.time.LocalDate
import java.time.LocalDateTime
import physicalactivity.AssetPhysicalActivitiesWithTranslatedNames
import physicalactivity.LocalizedPhysicalActivity
import physicalactivity.PhysicalActivityGoal
import physicalactivity.PhysicalActivityLog
import physicalactivity.PhysicalActivityWithTranslatedNames

/**
 * The physical activity store that the use cases, view models and workers work through;
 * PhysicalActivityManagerImpl implements it.
 */
interface ActivityLogRepository {
    suspend fun activitiesFromAssets(): AssetPhysicalActivitiesWithTranslatedNames

    suspend fun activitiesFromRemote(): List<PhysicalActivityWithTranslatedNames>

    /**
     * Takes varargs, so a list from activitiesFromRemote or goalsFromRemote must be spread with
     * toTypedArray() and the spread operator.
     */
    suspend fun insertActivities(vararg activities: PhysicalActivityWithTranslatedNames)

    suspend fun goalsFromRemote(patientId: Long): List<PhysicalActivityGoal>

    suspend fun cleanAndInsertPhysicalActivityGoals(vararg goals: PhysicalActivityGoal)

    suspend fun getGoal(date: LocalDate): PhysicalActivityGoal?

    suspend fun getPhysicalActivitiesWithCode(codes: Array<String>): List<LocalizedPhysicalActivity>

    suspend fun existPhysicalActivityLogs(): Boolean

    /**
     * getPhysicalActivityLogs calls this with LocalDateTime.MIN and LocalDateTime.MAX to fetch
     * every stored log.
     */
    suspend fun getPhysicalActivityLogsInRange(start: LocalDateTime, end: LocalDateTime): List<PhysicalActivityLog>

    suspend fun insertOrReplacePhysicalActivityLogs(vararg physicalActivityLogs: PhysicalActivityLog)

    suspend fun deletePhysicalActivityLog(localLogId: Long)

    /**
     * Checks for an imported log by the external app's ids, while existsExternalLogsWithContent
     * checks by the activity's content instead.
     */
    suspend fun existsExternalLogWithExternalId(externalId: String, externalApplicationId: String): Boolean

    suspend fun existsExternalLogsWithContent(
        contentType: String,
        type: String,
        completedAt: LocalDateTime,
        distanceInMeters: Int?,
        energyInKCal: Int?,
        steps: Int?
    ): Boolean

    suspend fun updateLikedAtInternal(remoteId: Long, likedAt: LocalDateTime?): PhysicalActivityLog?

    /** The shared preferences that keep the latest log update time of the last sync. */
    val dataStore: PreferencesStore

    suspend fun getLocalUnsyncPhysicalActivityLogs(): List<PhysicalActivityLog>

    suspend fun getLatestLogUpdatedAtFromSync(): LocalDateTime?

    suspend fun remoteSyncPhysicalActivityLogs(
        localLogs: List<PhysicalActivityLog>,
        lastSyncTimestamp: LocalDateTime?,
        patientId: Long
    ): List<PhysicalActivityLog>

    suspend fun getLocalPhysicalActivityLogWithRemoteId(remoteId: Long): PhysicalActivityLog?

    suspend fun getLocalPhysicalActivityLogWithUuid(uuid: String): PhysicalActivityLog?
}
