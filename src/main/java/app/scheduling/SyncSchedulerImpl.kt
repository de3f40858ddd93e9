/*
 * Builds WorkManager one-time requests for the app's sync, notification, analytics and water
 * intake workers and hands them to WorkManager under unique work names. Most methods return the
 * WorkContinuation from beginUniqueWork. That continuation does nothing until the caller enqueues
 * it, and the caller may chain more work onto it first. enableNotifications,
 * registerTicketChallengesSync and scheduleCreateTeldeTecNotification enqueue straight away and
 * return nothing. The unique name together with the ExistingWorkPolicy decides what happens to an
 * earlier request under the same name: REPLACE cancels it, KEEP ignores the new one, and
 * APPEND_OR_REPLACE runs the new one after it. Names built with an id, date or timestamp give each
 * item its own slot, and shared tags group requests by account and by user kind.
 */
package app.scheduling

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkContinuation
import androidx.work.WorkManager
import androidx.work.workDataOf
import co.torravel.mivemex.analytics.worker.SendAppAccessWorker
import co.torravel.mivemex.analytics.worker.SetAnalyticsUserPropertiesWorker
import co.torravel.mivemex.b2b.challenge.domain.worker.SynChallengesWorker
import co.torravel.mivemex.conversation.worker.SyncPatientConversationsWorker
import co.torravel.mivemex.conversation.worker.SyncProfessionalConversationsWorker
import co.torravel.mivemex.enums.UserType
import co.torravel.mivemex.firebase.worker.SubscribeFirebaseTopicsWorker
import co.torravel.mivemex.firebase.worker.SyncFirebaseMessagingTokenWorker
import co.torravel.mivemex.privavex.worker.SyncPrivaVexWorker
import co.torravel.mivemex.goal.worker.SyncGoalsWorker
import co.torravel.mivemex.mealplans.worker.FetchDraftMealPlanWorker
import co.torravel.mivemex.measurement.worker.SyncMeasurementsWorker
import co.torravel.mivemex.notifications.worker.ReloadApplicationNotificationsWorker
import co.torravel.mivemex.nutriumcare.family.domain.worker.CreateFamilyReminderNotificationWorker
import co.torravel.mivemex.physicalactivitylog.worker.SyncPhysicalActivityLogsWorker
import co.torravel.mivemex.preference.worker.UpdateRemoteAccountSettingsWorker
import co.torravel.mivemex.waterintakelog.worker.CreateRemoteWaterIntakeLogWorker
import co.torravel.mivemex.waterintakelog.worker.DeleteRemoteWaterIntakeLogWorker
import co.torravel.mivemex.waterintakelog.worker.UpdateRemoteWaterIntakeLogWorker
import co.torravel.mivemex.waterintakelog.worker.RegisterWaterIntakeLogWorker
import co.torravel.mivemex.appointment.worker.SyncAppointmentsWorker
import co.torravel.mivemex.fooddiarymeal.worker.MarkPrivaVexMealAsFollowedWorker
import co.torravel.mivemex.waterintake.worker.EnableWaterIntakeNotificationsWorker
import co.torravel.mivemex.misavex.worker.SyncMisaVexWorker
import co.torravel.mivemex.b2b.challenge.domain.worker.SyncTicketChallengesWorker
import co.torravel.mivemex.teldetec.worker.CreateTeldeTecNotificationWorker
import co.torravel.mivemex.message.worker.CreateMessageNotificationWorker
import app.database.DateTimeUtils
import dateformat.formatDate
import app.family.model.NotificationType
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit
import app.work.applyExpedited

/**
 * Holds no state of its own beyond the WorkManager and the tag and constraint values, so calling a
 * method twice only affects what WorkManager already has queued under that method's unique name.
 */
class SyncSchedulerImpl(val workManager: WorkManager) : SyncScheduler {

    /**
     * Returns a continuation for the challenges sync; nothing runs until the caller enqueues the
     * result.
     */
    override fun syncChallenges(): WorkContinuation {
        // Only a connected network is required; the battery, charging, idle and storage flags are
        // all false, so none of those conditions hold the work back.
        val request = OneTimeWorkRequest.Builder(SynChallengesWorker::class.java)
            .addTag(TAG_ACCOUNT_WORKER)
            .addTag(TAG_PATIENT_WORKER)
            .setConstraints(
                Constraints(
                    requiredNetworkType = NetworkType.CONNECTED,
                    requiresBatteryNotLow = false,
                    requiresCharging = false,
                    requiresDeviceIdle = false,
                    requiresStorageNotLow = false,
                )
            )
            .apply { applyExpedited() }
            .build()

        // REPLACE cancels any challenges sync still pending or running under this name, so only
        // the latest request runs.
        return workManager.beginUniqueWork(
            "SynChallengesWorker",
            ExistingWorkPolicy.REPLACE,
            request
        )
    }

    /**
     * Picks the conversations worker by user type, and each worker has its own unique name and
     * tags.
     */
    override fun syncConversations(userType: UserType): WorkContinuation {
        // Only PROFESSIONAL takes the first branch; every other UserType value falls through to
        // the patient worker.
        return if (userType == UserType.PROFESSIONAL) {
            // Tagged with the professional tag rather than the patient tag, so the two kinds of
            // request can be told apart by tag.
            val request = OneTimeWorkRequest.Builder(SyncProfessionalConversationsWorker::class.java)
                .addTag(TAG_ACCOUNT_WORKER)
                .addTag(TAG_PROFESSIONAL_WORKER)
                .setConstraints(
                    Constraints(
                        requiredNetworkType = NetworkType.CONNECTED,
                        requiresBatteryNotLow = false,
                        requiresCharging = false,
                        requiresDeviceIdle = false,
                        requiresStorageNotLow = false,
                    )
                )
                .apply { applyExpedited() }
                .build()

            // The professional and patient syncs use different unique names, so one never replaces
            // the other.
            workManager.beginUniqueWork(
                "SyncProfessionalConversationsWorker",
                ExistingWorkPolicy.REPLACE,
                request
            )
        } else {
            // Also used for any user type that is not PROFESSIONAL.
            val request = OneTimeWorkRequest.Builder(SyncPatientConversationsWorker::class.java)
                .addTag(TAG_ACCOUNT_WORKER)
                .addTag(TAG_PATIENT_WORKER)
                .setConstraints(
                    Constraints(
                        requiredNetworkType = NetworkType.CONNECTED,
                        requiresBatteryNotLow = false,
                        requiresCharging = false,
                        requiresDeviceIdle = false,
                        requiresStorageNotLow = false,
                    )
                )
                .apply { applyExpedited() }
                .build()

            // A new patient request cancels an older one under this name.
            workManager.beginUniqueWork(
                "SyncPatientConversationsWorker",
                ExistingWorkPolicy.REPLACE,
                request
            )
        }
    }

    /**
     * Returns an unenqueued continuation that syncs under the name SyncPrivaVexWorker.
     */
    override fun syncPrivaVex(): WorkContinuation {
        // Uses the same tags and network-only constraints as the other patient syncs.
        val request = OneTimeWorkRequest.Builder(SyncPrivaVexWorker::class.java)
            .addTag(TAG_ACCOUNT_WORKER)
            .addTag(TAG_PATIENT_WORKER)
            .setConstraints(
                Constraints(
                    requiredNetworkType = NetworkType.CONNECTED,
                    requiresBatteryNotLow = false,
                    requiresCharging = false,
                    requiresDeviceIdle = false,
                    requiresStorageNotLow = false,
                )
            )
            .apply { applyExpedited() }
            .build()

        // REPLACE keeps only the newest request under this name.
        return workManager.beginUniqueWork(
            "SyncPrivaVexWorker",
            ExistingWorkPolicy.REPLACE,
            request
        )
    }

    /**
     * Chains two workers: the goals sync starts only after the measurements sync succeeds.
     */
    override fun syncMeasurements(): WorkContinuation {
        // The first link of the chain.
        val request = OneTimeWorkRequest.Builder(SyncMeasurementsWorker::class.java)
            .addTag(TAG_ACCOUNT_WORKER)
            .addTag(TAG_PATIENT_WORKER)
            .setConstraints(
                Constraints(
                    requiredNetworkType = NetworkType.CONNECTED,
                    requiresBatteryNotLow = false,
                    requiresCharging = false,
                    requiresDeviceIdle = false,
                    requiresStorageNotLow = false,
                )
            )
            .apply { applyExpedited() }
            .build()

        // Built with the same tags and constraints as the measurements request. If the
        // measurements worker fails, WorkManager marks this dependent request as failed too, so it
        // does not run.
        val goalsRequest = OneTimeWorkRequest.Builder(SyncGoalsWorker::class.java)
            .addTag(TAG_ACCOUNT_WORKER)
            .addTag(TAG_PATIENT_WORKER)
            .setConstraints(
                Constraints(
                    requiredNetworkType = NetworkType.CONNECTED,
                    requiresBatteryNotLow = false,
                    requiresCharging = false,
                    requiresDeviceIdle = false,
                    requiresStorageNotLow = false,
                )
            )
            .apply { applyExpedited() }
            .build()

        // The unique name covers the whole chain, so REPLACE on a later call cancels both the
        // earlier measurements request and its pending goals request.
        return workManager.beginUniqueWork(
            "SyncMeasurementsWorker",
            ExistingWorkPolicy.REPLACE,
            request
        )
            .then(listOf(goalsRequest))
    }

    /**
     * Every request built here carries the same fixed input, so callers of this method cannot ask
     * for a different flag value.
     */
    override fun fetchDraftMealPlan(): WorkContinuation {
        // The input data is set on the request, and the worker reads it from there when it runs.
        val request = OneTimeWorkRequest.Builder(FetchDraftMealPlanWorker::class.java)
            .addTag(TAG_ACCOUNT_WORKER)
            .addTag(TAG_PATIENT_WORKER)
            .setConstraints(
                Constraints(
                    requiredNetworkType = NetworkType.CONNECTED,
                    requiresBatteryNotLow = false,
                    requiresCharging = false,
                    requiresDeviceIdle = false,
                    requiresStorageNotLow = false,
                )
            )
            .setInputData(workDataOf("param_force_fetch" to false))
            .apply { applyExpedited() }
            .build()

        // REPLACE means a second call made before the first one runs leaves a single fetch.
        return workManager.beginUniqueWork(
            "FetchDraftMealPlanWorker",
            ExistingWorkPolicy.REPLACE,
            request
        )
    }

    /**
     * The token is passed to the worker as given, including null, under the key param_token.
     */
    override fun syncFirebaseMessagingToken(token: String?): WorkContinuation {
        // Has only the account tag, not the patient tag, so it is not grouped with the patient
        // requests.
        val request = OneTimeWorkRequest.Builder(SyncFirebaseMessagingTokenWorker::class.java)
            .addTag(TAG_ACCOUNT_WORKER)
            .setConstraints(
                Constraints(
                    requiredNetworkType = NetworkType.CONNECTED,
                    requiresBatteryNotLow = false,
                    requiresCharging = false,
                    requiresDeviceIdle = false,
                    requiresStorageNotLow = false,
                )
            )
            .setInputData(workDataOf("param_token" to token))
            .apply { applyExpedited() }
            .build()

        // A newer token request cancels one still queued, so the last token handed in is the one
        // the worker receives.
        return workManager.beginUniqueWork(
            "SyncFirebaseMessagingTokenWorker",
            ExistingWorkPolicy.REPLACE,
            request
        )
    }

    /**
     * Physical activity logs sync, with the same shape as the other patient syncs.
     */
    override fun syncPhysicalActivityLogs(): WorkContinuation {
        // Uses the account and patient tags and requires a connected network.
        val request = OneTimeWorkRequest.Builder(SyncPhysicalActivityLogsWorker::class.java)
            .addTag(TAG_ACCOUNT_WORKER)
            .addTag(TAG_PATIENT_WORKER)
            .setConstraints(
                Constraints(
                    requiredNetworkType = NetworkType.CONNECTED,
                    requiresBatteryNotLow = false,
                    requiresCharging = false,
                    requiresDeviceIdle = false,
                    requiresStorageNotLow = false,
                )
            )
            .apply { applyExpedited() }
            .build()

        // REPLACE keeps a single pending sync under this name.
        return workManager.beginUniqueWork(
            "SyncPhysicalActivityLogsWorker",
            ExistingWorkPolicy.REPLACE,
            request
        )
    }

    /**
     * Has only the account tag, like the messaging token request.
     */
    override fun subscribeFirebaseTopics(): WorkContinuation {
        // Requires a connected network and uses the same expedite setting as the other sync
        // requests.
        val request = OneTimeWorkRequest.Builder(SubscribeFirebaseTopicsWorker::class.java)
            .addTag(TAG_ACCOUNT_WORKER)
            .setConstraints(
                Constraints(
                    requiredNetworkType = NetworkType.CONNECTED,
                    requiresBatteryNotLow = false,
                    requiresCharging = false,
                    requiresDeviceIdle = false,
                    requiresStorageNotLow = false,
                )
            )
            .apply { applyExpedited() }
            .build()

        // A repeat call cancels a topic subscription still pending under this name.
        return workManager.beginUniqueWork(
            "SubscribeFirebaseTopicsWorker",
            ExistingWorkPolicy.REPLACE,
            request
        )
    }

    /**
     * Sends one request per date: the formatted date is both the worker's input and part of the
     * unique name.
     */
    override fun sendAppAccess(date: LocalDate): WorkContinuation {
        // The same formatted date string goes into the input data and into the name below, so the
        // two always agree.
        val request = OneTimeWorkRequest.Builder(SendAppAccessWorker::class.java)
            .addTag(TAG_ACCOUNT_WORKER)
            .setInputData(workDataOf("param_date" to date.formatDate()))
            .setConstraints(
                Constraints(
                    requiredNetworkType = NetworkType.CONNECTED,
                    requiresBatteryNotLow = false,
                    requiresCharging = false,
                    requiresDeviceIdle = false,
                    requiresStorageNotLow = false,
                )
            )
            .apply { applyExpedited() }
            .build()

        // KEEP leaves an existing pending or running request for the same date in place and drops
        // the new one, so repeated calls on one day do not pile up. Requests for different dates
        // have different names and are independent.
        return workManager.beginUniqueWork(
            "SendAppAccessWorker/" + date.formatDate(),
            ExistingWorkPolicy.KEEP,
            request
        )
    }

    /**
     * Has no tags and no constraints, so it can run without a network and is not in any tag group.
     */
    override fun setAnalyticsUserProperties(): WorkContinuation {
        // The request is marked for expedited running in the same way as the other sync requests.
        val request = OneTimeWorkRequest.Builder(SetAnalyticsUserPropertiesWorker::class.java)
            .apply { applyExpedited() }
            .build()

        // APPEND_OR_REPLACE queues this request after any unfinished one under the name instead of
        // cancelling it. If the earlier request has failed or was cancelled, the new one replaces
        // it.
        return workManager.beginUniqueWork(
            "SetAnalyticsUserPropertiesWorker",
            ExistingWorkPolicy.APPEND_OR_REPLACE,
            request
        )
    }

    /**
     * Schedules a reminder to run at dateTime, with one slot per notification type.
     */
    override fun scheduleFamilyReminder(
        type: NotificationType,
        dateTime: LocalDateTime,
    ): WorkContinuation {
        // Only the date part goes to the worker as the trigger date; the time part is used only
        // for the delay.
        val date = dateTime.toLocalDate()

        // The delay is the time from now until dateTime, in milliseconds. For example, at 10:00 a
        // dateTime of 10:30 gives 1,800,000 ms.
        val request = OneTimeWorkRequest.Builder(CreateFamilyReminderNotificationWorker::class.java)
            .setInputData(
                workDataOf(
                    "param_type_id" to type.code,
                    "param_trigger_date" to date.formatDate()
                )
            )
            .setInitialDelay(
                LocalDateTime.now().until(dateTime, ChronoUnit.MILLIS),
                TimeUnit.MILLISECONDS
            )
            .addTag(TAG_ACCOUNT_WORKER)
            .build()

        // The unique name includes type.code, so a new reminder of the same type replaces the
        // pending one, while reminders of other types stay queued.
        return workManager.beginUniqueWork(
            "CreateFamilyReminderNotificationWorker/" + type.code,
            ExistingWorkPolicy.REPLACE,
            request
        )
    }

    /**
     * Uploads one local water intake log, identified by its id.
     */
    override fun uploadWaterIntakeLog(waterIntakeLogId: Long): WorkContinuation {
        // Only the id is passed to the worker, so the worker has to find the log itself when it
        // runs.
        val request = OneTimeWorkRequest.Builder(CreateRemoteWaterIntakeLogWorker::class.java)
            .setInputData(workDataOf("param_water_intake_log_id" to waterIntakeLogId))
            .setConstraints(
                Constraints(
                    requiredNetworkType = NetworkType.CONNECTED,
                    requiresBatteryNotLow = false,
                    requiresCharging = false,
                    requiresDeviceIdle = false,
                    requiresStorageNotLow = false,
                )
            )
            .addTag(TAG_ACCOUNT_WORKER)
            .addTag(TAG_PATIENT_WORKER)
            .apply { applyExpedited() }
            .build()

        // The name has one slot per log id. Calling this again for the same id replaces the
        // pending upload, and other ids are not affected.
        return workManager.beginUniqueWork(
            "CreateRemoteWaterIntakeLogWorker/" + waterIntakeLogId,
            ExistingWorkPolicy.REPLACE,
            request
        )
    }

    /**
     * Uses the shared builder, so its unique name becomes UpdateRemoteWaterIntakeLogWorker/
     * followed by the id.
     */
    override fun updateWaterIntakeLog(waterIntakeLogId: Long): WorkContinuation =
        remoteWaterIntakeLogWork(UpdateRemoteWaterIntakeLogWorker::class.java, waterIntakeLogId)

    /**
     * Uses the same builder with the delete worker, so its name differs from the update name for
     * the same log.
     */
    override fun deleteWaterIntakeLog(waterIntakeLogId: Long): WorkContinuation =
        remoteWaterIntakeLogWork(DeleteRemoteWaterIntakeLogWorker::class.java, waterIntakeLogId)

    /**
     * Built like uploadWaterIntakeLog: one unique slot per worker and log id.
     */
    private fun remoteWaterIntakeLogWork(
        worker: Class<out ListenableWorker>,
        waterIntakeLogId: Long,
    ): WorkContinuation {
        // Has the same input key, tags and constraints as uploadWaterIntakeLog.
        val request = OneTimeWorkRequest.Builder(worker)
            .setInputData(workDataOf("param_water_intake_log_id" to waterIntakeLogId))
            .setConstraints(constraintsNetwork)
            .addTag(TAG_ACCOUNT_WORKER)
            .addTag(TAG_PATIENT_WORKER)
            .apply { applyExpedited() }
            .build()

        // The class's simpleName gives the prefix: for log 42 the update name is
        // UpdateRemoteWaterIntakeLogWorker/42 and the delete name is
        // DeleteRemoteWaterIntakeLogWorker/42. An update and a delete for the same log therefore
        // never replace each other.
        return workManager.beginUniqueWork(
            worker.simpleName + "/" + waterIntakeLogId,
            ExistingWorkPolicy.REPLACE,
            request
        )
    }

    /**
     * Appointments sync, built from the shared network constraints.
     */
    override fun syncAppointments(): WorkContinuation {
        // Uses the account and patient tags.
        val request = OneTimeWorkRequest.Builder(SyncAppointmentsWorker::class.java)
            .addTag(TAG_ACCOUNT_WORKER)
            .addTag(TAG_PATIENT_WORKER)
            .setConstraints(constraintsNetwork)
            .apply { applyExpedited() }
            .build()

        // REPLACE keeps one pending appointments sync.
        return workManager.beginUniqueWork("SyncAppointmentsWorker", ExistingWorkPolicy.REPLACE, request)
    }

    /**
     * Records a water intake at dateTime. This request has no network constraint and is not
     * expedited.
     */
    override fun registerWaterIntakeLog(dateTime: LocalDateTime, quantity: Float): WorkContinuation {
        // The timestamp is computed once and used in both the input data and the unique name, so
        // the two match.
        val timestamp = DateTimeUtils.toTimestamp(dateTime)
        // The quantity and the timestamp are all the worker receives.
        val request = OneTimeWorkRequest.Builder(RegisterWaterIntakeLogWorker::class.java)
            .setInputData(workDataOf("param_quantity" to quantity, "param_date_timestamp" to timestamp))
            .addTag(TAG_ACCOUNT_WORKER)
            .addTag(TAG_PATIENT_WORKER)
            .build()

        // There is one name per timestamp. With APPEND_OR_REPLACE, two registrations at the same
        // timestamp run one after the other instead of the second cancelling the first.
        return workManager.beginUniqueWork(
            "RegisterWaterIntakeLogWorker/$timestamp",
            ExistingWorkPolicy.APPEND_OR_REPLACE,
            request
        )
    }

    /**
     * Marks a meal as followed on a date, with one chained slot per meal and date.
     */
    override fun appendMarkMealAsFollowed(date: LocalDate, mealId: Long, source: String): WorkContinuation {
        // The date is sent as the timestamp of its start of day, so only the day matters, not a
        // time.
        val request = OneTimeWorkRequest.Builder(MarkPrivaVexMealAsFollowedWorker::class.java)
            .setInputData(
                workDataOf(
                    "param_meal_id" to mealId,
                    "param_date_timestamp" to DateTimeUtils.toTimestamp(date.atStartOfDay()),
                    "param_source" to source
                )
            )
            .addTag(TAG_ACCOUNT_WORKER)
            .addTag(TAG_PATIENT_WORKER)
            .setConstraints(constraintsNetwork)
            .build()

        // For example, meal 7 on a given date gets a name made of
        // MarkPrivaVexMealAsFollowedWorker/7/ and the formatted date. Repeat calls for that pair
        // are appended and run in order, and a failed earlier request is replaced.
        return workManager.beginUniqueWork(
            "MarkPrivaVexMealAsFollowedWorker/$mealId/" + date.formatDate(),
            ExistingWorkPolicy.APPEND_OR_REPLACE,
            request
        )
    }

    /**
     * Unlike most methods here, this enqueues at once and returns nothing to chain onto.
     */
    override fun enableNotifications(source: String) {
        // Computes the milliseconds from now to the next midnight. For example, at 22:15 that is 1
        // h 45 min, or 6,300,000 ms.
        val delay = ChronoUnit.MILLIS.between(LocalDateTime.now(), LocalDate.now().plusDays(1).atStartOfDay())
        // The source string is passed under the worker's own SOURCE key.
        val request = OneTimeWorkRequest.Builder(EnableWaterIntakeNotificationsWorker::class.java)
            .setInputData(workDataOf(EnableWaterIntakeNotificationsWorker.SOURCE to source))
            .setInitialDelay(delay, TimeUnit.MILLISECONDS)
            .addTag(TAG_ACCOUNT_WORKER)
            .addTag(TAG_PATIENT_WORKER)
            .build()

        // REPLACE means a later call resets the pending request with the new source and a fresh
        // delay.
        workManager.enqueueUniqueWork("EnableWaterIntakeNotificationsWorker", ExistingWorkPolicy.REPLACE, request)
    }

    /**
     * Builds a reload request but does not enqueue it, leaving the scheduling to the caller. It
     * carries the account, patient and professional tags.
     */
    fun buildReloadNotificationsRequest() = OneTimeWorkRequest.Builder(ReloadApplicationNotificationsWorker::class.java)
        .addTag(TAG_ACCOUNT_WORKER)
        .addTag(TAG_PATIENT_WORKER)
        .addTag(TAG_ACCOUNT_WORKER)
        .addTag(TAG_PROFESSIONAL_WORKER)
        .addTag(TAG_ACCOUNT_WORKER)
        .build()

    /**
     * This tag is added to nearly every request here, so account work can be found or cancelled as
     * one group by tag.
     */
    private val TAG_ACCOUNT_WORKER = "AccountWorker"

    /**
     * Marks work that belongs to patients.
     */
    private val TAG_PATIENT_WORKER = "PatientWorker"

    /**
     * Marks work that belongs to professionals; only the professional conversations request and
     * the reload request use it.
     */
    private val TAG_PROFESSIONAL_WORKER = "ProfessionalWorker"

    /**
     * A new Constraints is built on every read. It has the same values as the inline blocks above:
     * only a connected network is required.
     */
    private val constraintsNetwork: Constraints
        get() = Constraints(
            requiredNetworkType = NetworkType.CONNECTED,
            requiresBatteryNotLow = false,
            requiresCharging = false,
            requiresDeviceIdle = false,
            requiresStorageNotLow = false
        )

    /**
     * The delay is given in seconds. For example, 0 runs the request as soon as the network
     * constraint is met, and 30 waits at least 30 seconds.
     */
    override fun updateRemoteAccountSettings(seconds: Int): WorkContinuation {
        // Not expedited, so a delay can be applied.
        val request = OneTimeWorkRequest.Builder(UpdateRemoteAccountSettingsWorker::class.java)
            .setInitialDelay(seconds.toLong(), TimeUnit.SECONDS)
            .setConstraints(constraintsNetwork)
            .addTag(TAG_ACCOUNT_WORKER)
            .build()

        // REPLACE restarts the delay on every call, so a quick run of calls ends with only the
        // last request running.
        return workManager.beginUniqueWork(
            "UpdateRemoteAccountSettingsWorker",
            ExistingWorkPolicy.REPLACE,
            request
        )
    }

    /**
     * Built like syncPrivaVex: account and patient tags, a network constraint, one unique slot.
     */
    override fun syncForbiddenFoods(): WorkContinuation {
        // The worker class has a different name from the method, but its unique name matches the
        // worker.
        val request = OneTimeWorkRequest.Builder(SyncMisaVexWorker::class.java)
            .addTag(TAG_ACCOUNT_WORKER)
            .addTag(TAG_PATIENT_WORKER)
            .setConstraints(constraintsNetwork)
            .apply { applyExpedited() }
            .build()

        // REPLACE keeps only the newest request under this name.
        return workManager.beginUniqueWork("SyncMisaVexWorker", ExistingWorkPolicy.REPLACE, request)
    }

    /**
     * Enqueued here, since the caller only hands over the unique name. REPLACE keeps only the
     * newest request, which syncs every pending record anyway.
     */
    override fun registerTicketChallengesSync(id: String) {
        // Requires a connected network, has no delay and is not expedited.
        val request = OneTimeWorkRequest.Builder(SyncTicketChallengesWorker::class.java)
            .addTag(TAG_ACCOUNT_WORKER)
            .addTag(TAG_PATIENT_WORKER)
            .setConstraints(constraintsNetwork)
            .build()

        // The name comes from the caller, so callers that pass the same id share a single slot.
        workManager.enqueueUniqueWork(id, ExistingWorkPolicy.REPLACE, request)
    }

    /**
     * Enqueued here, like enableNotifications; the worker itself checks whether a notification
     * may be posted.
     */
    override fun scheduleCreateTeldeTecNotification() {
        // Has no constraints and no input data.
        val request = OneTimeWorkRequest.Builder(CreateTeldeTecNotificationWorker::class.java)
            .addTag(TAG_ACCOUNT_WORKER)
            .addTag(TAG_PATIENT_WORKER)
            .build()

        // A second call cancels the pending request and queues a new one.
        workManager.enqueueUniqueWork("CreateTeldeTecNotificationWorker", ExistingWorkPolicy.REPLACE, request)
    }

    /**
     * Has no network constraint, so the request is not held back by the network.
     */
    override fun createMessageNotification(messageRemoteId: String, title: String?, body: String?): WorkContinuation {
        // title and body may be null and are passed to the worker as given.
        val request = OneTimeWorkRequest.Builder(CreateMessageNotificationWorker::class.java)
            .addTag(TAG_ACCOUNT_WORKER)
            .setInputData(workDataOf("param_message_remote_id" to messageRemoteId, "param_title" to title, "param_body" to body))
            .build()

        // Each message id has its own slot, so pushes for different messages each get a worker,
        // while a repeat push for the same id replaces the pending one.
        return workManager.beginUniqueWork("CreateMessageNotificationWorker/$messageRemoteId", ExistingWorkPolicy.REPLACE, request)
    }
}
