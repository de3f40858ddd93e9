/*
 * Imports the last week of Google Fit sessions from all apps as automatic physical activity logs.
 * invoke moves to the provider's primary context and stops early when creating the fitness client
 * yields false. Otherwise it runs three steps in order: a conditional challenge sync, filtering
 * and de-duplicating sessions against the repository and inserting the new ones, then scheduling a
 * daily repeat of the import. Successful inserts enqueue a log sync and, for a synced patient, a
 * challenge sync. An ApiException from any step is logged and not rethrown, so later steps are
 * skipped.
 */
package physicalactivity.usecase

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import kotlinx.coroutines.rx3.await
import app.di2.ServiceProvider
import app.fitness.AccountConfig
import app.fitness.history.FitnessClientFactory
import app.patient2.PatientDataSource
import app.scheduling.SyncScheduler
import co.torravel.mivemex.enums.ExternalPhysicalActivityLogType
import co.torravel.mivemex.physicalactivitylog.worker.ImportPhysicalActivitiesFromGoogleFitWorker
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.request.SessionReadRequest
import com.google.gson.JsonObject
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import physicalactivity.ExternalPhysicalActivityLog
import physicalactivity.PhysicalActivityLog
import physicalactivity.manager.ActivityLogRepository
import app.util.GoogleFitSessionData
import app.util.mookFormatServiceOffsetDateTime
import app.util.toZonedDateTime
import logging.AppLogger
import system.ImportCounterProvider

class ImportPhysicalActivitiesFromGoogleFitUseCase(
    private val preferences: ServiceProvider,
    private val appState: FitnessClientFactory,
    private val fitAccount: AccountConfig,
    private val context: Context,
    private val workScheduler: SyncScheduler,
    private val workManager: WorkManager,
    private val sessionProvider: PatientDataSource,
    private val repository: ActivityLogRepository,
    private val importCounter: ImportCounterProvider,
    private val challengeSync: SyncPhysicalActivitiesUseCase
) {

    suspend operator fun invoke() {
        withContext(preferences.primary) {
            AppLogger.get().info("Import physical activities from google fit")

            try {
                if (appState.createClient().await().not()) {
                    AppLogger.get().info("Skip import physical activities from google fit")
                    return@withContext
                }

                // The periodic import is scheduled even when no new sessions were found, because
                // importNewActivities only returns from itself.
                syncChallengeIfBelowLimit()
                importNewActivities()
                schedulePeriodicImport()
            } catch (apiException: ApiException) {
                AppLogger.get().error(apiException)
            }
        }
    }

    private suspend fun syncChallengeIfBelowLimit() {
        // The challenge sync runs before the import, and only while the local database version is
        // below 6.
        if (importCounter.getLocalPhysicalActivityDatabaseVersion() < 6) challengeSync.invoke()
    }

    private suspend fun importNewActivities() {
        // Sessions with no end or zero distance are dropped. isNotImported then runs repository
        // queries for each remaining session, one at a time. For example, a 15 m walking session
        // is skipped and a 16 m one is kept.
        val physicalActivityLogs = readGoogleFitSessions()
            .filter { it.endDateTime != null && it.distanceInMeters > 0 }
            // Short walks and generic activity types are not imported
            .filter { !(it.activityType == "walking" && it.distanceInMeters <= 15) }
            .filter { !(it.activityType == "other" || it.activityType == "unknown") }
            .filter { it.isNotImported() }
            .map {
                // updatedAt and createdAt are the import time, while the log's date is the session
                // start.
                PhysicalActivityLog(
                    updatedAt = LocalDateTime.now(),
                    createdAt = LocalDateTime.now(),
                    externalPhysicalActivityLog = ExternalPhysicalActivityLog(
                        id = null,
                        externalId = it.identifier,
                        externalApplicationId = it.appPackageName,
                        externalPhysicalActivityLogType = ExternalPhysicalActivityLogType.GOOGLE_FIT,
                        remoteId = null,
                        createdAt = LocalDateTime.now(),
                        updatedAt = LocalDateTime.now(),
                        parameters = JsonObject().apply {
                            addProperty("identifier", it.identifier)
                            addProperty("activity_name", it.activityType)
                            addProperty("app_package_name", it.appPackageName)
                            addProperty("name", it.name)
                            addProperty("description", it.description)
                            addProperty("start", it.startDateTime.toZonedDateTime().mookFormatServiceOffsetDateTime())
                            addProperty("end", it.endDateTime.toZonedDateTime().mookFormatServiceOffsetDateTime())
                        }.toString()
                    ),
                    steps = it.steps,
                    distanceInMeters = it.distanceInMeters.toInt(),
                    durationInMinutes = Duration.between(it.startDateTime, it.endDateTime).toMinutes().toInt(),
                    energyInKCal = it.energyInKCal?.toInt(),
                    physicalActivityCode = if (it.steps != null) "GPA_002" else "GPA_001",
                    date = it.startDateTime,
                    isSync = false,
                    isDeleted = false,
                    isAutomaticLog = true,
                    likedAt = null,
                    uuid = UUID.randomUUID().toString(),
                    alias = it.name,
                )
            }

        // With nothing new, no insert happens and no sync work is enqueued.
        if (physicalActivityLogs.isEmpty()) return

        repository.insertOrReplacePhysicalActivityLogs(*physicalActivityLogs.toTypedArray())

        // The sync is enqueued only after the insert, so the sync work is queued once the new
        // unsynced rows are stored.
        workScheduler.syncPhysicalActivityLogs().enqueue()

        syncChallengeDailyRecords()
    }

    /**
     * Public, so callers can trigger it without running an import. It enqueues challenge sync work
     * only when the patient is already synced.
     */
    suspend fun syncChallengeDailyRecords() {
        if (
            sessionProvider.isPatientSynced().await()
        ) {
            workScheduler.syncChallenges().enqueue()
        }
    }

    /**
     * De-duplication has two stages. First it checks for an existing log with the same external id
     * and package. Then it checks for one with matching content, so the same session cannot be
     * imported twice.
     */
    private suspend fun GoogleFitSessionData.isNotImported(): Boolean {
        val appPackageName = appPackageName
        val externalId = identifier

        if (repository.existsExternalLogWithExternalId(externalId, appPackageName)) return false

        val contentType = if (steps != null) "GPA_002" else "GPA_001"

        return !repository.existsExternalLogsWithContent(
            contentType = contentType,
            type = appPackageName,
            completedAt = startDateTime,
            distanceInMeters = distanceInMeters.toInt(),
            energyInKCal = energyInKCal?.toInt(),
            steps = steps
        )
    }

    /**
     * The window runs from midnight of the same weekday one week earlier, in the system zone, up
     * to now. For example, if now is Wednesday 15:00, sessions from the previous Wednesday 00:00
     * onward are read.
     */
    private suspend fun readGoogleFitSessions(): List<GoogleFitSessionData> {
        val now = ZonedDateTime.now()
        val startTime = now.toLocalDate().minusWeeks(1).atStartOfDay(ZoneId.systemDefault())
        val endTime = now
        val request = SessionReadRequest.Builder().setTimeInterval(
            startTime.toEpochSecond(),
            endTime.toEpochSecond(),
            TimeUnit.SECONDS,
        )
            .read(DataType.TYPE_CALORIES_EXPENDED)
            .read(DataType.TYPE_DISTANCE_DELTA)
            .read(DataType.TYPE_ACTIVITY_SEGMENT)
            .includeActivitySessions()
            .readSessionsFromAllApps()
            .build()

        return fitAccount.getSessionsClient(context).readSession(request).await().run {
            // Each session is paired with its own data set from the response before it is
            // filtered.
            sessions.map { GoogleFitSessionData(it, getDataSet(it)) }
        }
    }

    private fun schedulePeriodicImport() {
        // The unique work name together with UPDATE keeps a single scheduled import, which each
        // call updates. A one-day initial delay means the first periodic run comes about a day
        // after this call rather than right away.
        workManager.enqueueUniquePeriodicWork(
            "PeriodicImportPhysicalActivitiesFromGoogleFitWorker",
            ExistingPeriodicWorkPolicy.UPDATE,
            PeriodicWorkRequest.Builder(ImportPhysicalActivitiesFromGoogleFitWorker::class.java, 1, TimeUnit.DAYS)
                .addTag("AccountWorker")
                .addTag("PatientWorker")
                .addTag("import_physical_activities_from_google_tag")
                .setInitialDelay(1, TimeUnit.DAYS)
                .build(),
        )
    }
}
