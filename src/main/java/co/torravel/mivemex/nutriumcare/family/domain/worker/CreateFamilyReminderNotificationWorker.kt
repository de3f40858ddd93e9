/*
 * Background WorkManager job that may post one reminder asking the patient to invite family
 * members. It reads a notification type code and a trigger date from its input data, then passes a
 * chain of gates: a known type, a parseable and valid date, notifications allowed, inviting
 * allowed, no family member invited yet, and the revocation check. Any failed gate returns
 * Result.failure, so the job ends without retry. Once every gate passes, it builds a notification
 * that opens the dashboard on the family invitation screen, posts it, and only then records the
 * type as shown.
 */
package co.torravel.mivemex.nutriumcare.family.domain.worker

import kotlinx.coroutines.rx3.await
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.android.PendingIntents
import app.appointment.manager.AppointmentManager2
import app.family.model.NotificationType
import app.family.usecase.CanInviteFamilyUseCase
import app.family.usecase.MarkMivemexCareFamilyNotificationAsShowedUseCase
import app.lambdas.LocalDateUtils
import app.patient2.PatientDataSource
import app.preferences.PreferencesStore
import app.revoked.domain.IsValmeNoSubscriptionRevokedLocalUseCase
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import co.torravel.mivemex.enums.PatientScreen
import notifications.CanCreateNotificationsUseCase

/**
 * WorkManager's default factory passes only Context and WorkerParameters, so these extra
 * constructor arguments must come from a custom WorkerFactory.
 */
class CreateFamilyReminderNotificationWorker(
    private val appContext: Context,
    workerParams: WorkerParameters,
    appointmentManager: AppointmentManager2,
    private val patientManager: PatientDataSource,
    private val canCreateNotificationsUseCase: CanCreateNotificationsUseCase,
    private val isValmeNoSubscriptionRevokedLocalUseCase: IsValmeNoSubscriptionRevokedLocalUseCase,
    private val notificationManager: NotificationManagerCompat,
    private val canInviteFamilyUseCase: CanInviteFamilyUseCase,
    sharedPreferences: PreferencesStore,
    private val markMivemexCareFamilyNotificationAsShowedUseCase: MarkMivemexCareFamilyNotificationAsShowedUseCase
) : CoroutineWorker(appContext, workerParams) {

    /**
     * Suppresses the lint check for the notification permission that notify requires on newer
     * Android versions.
     */
    @SuppressLint("MissingPermission")
    override suspend fun doWork(): Result {
        // A missing key yields -1, which leads to failure unless some NotificationType uses that
        // code.
        val notificationTypeId = inputData.getInt("param_type_id", -1)
        // The first NotificationType whose code matches is used; if none matches, the job fails.
        val notificationType = notificationTypeId.let { typeId ->
            NotificationType.values().firstOrNull { it.code == typeId }
        } ?: return Result.failure()

        // Without a trigger date, or with one LocalDateUtils rejects, the work fails without retry.
        val triggerDateString = inputData.getString("param_trigger_date")
            ?: return Result.failure()
        val triggerDate = LocalDateUtils.parseLocalDate(triggerDateString)

        if (!LocalDateUtils.isValid(triggerDate)) {
            return Result.failure()
        }

        // await suspends until the Rx Single emits; if the Single errors, await rethrows and
        // doWork ends with that exception.
        val notificationsEnabled =
            canCreateNotificationsUseCase.canCreate().await()
        if (!notificationsEnabled) {
            return Result.failure()
        }

        if (!canInviteFamilyUseCase.invoke()) return Result.failure()

        // The reminder only makes sense before any invitation, so one existing invite cancels it.
        if (hasInvitedAnyFamilyMembers()) return Result.failure()

        if (isValmeNoSubscriptionRevokedLocalUseCase()) return Result.failure()

        // On Android 8 and later, the notification is only shown if a channel with this id already
        // exists.
        val builder = NotificationCompat.Builder(appContext, "miscellaneous_notifications")

        // TaskStackBuilder gives the dashboard a back stack. The fixed request code with
        // FLAG_UPDATE_CURRENT makes later reminders reuse the same PendingIntent and update its
        // extras.
        val pendingIntent = PatientDashboardActivity.createIntent(
            appContext,
            PatientScreen.FAMILY_INVITATION,
            false,
            false
        ).let { intent ->
            // 223454 is the request code of the family reminder pending intent
            PendingIntents.getPendingIntentFlagged(
                223454,
                TaskStackBuilder.create(appContext)
                    .addNextIntent(intent),
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        with(builder) {
            setContentIntent(pendingIntent)
            setContentTitle(appContext.getString(notificationType.titleRes))
            setContentText(appContext.getString(notificationType.messageRes))
            setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            setStyle(NotificationCompat.BigTextStyle())
            // Tapping the notification also dismisses it.
            setAutoCancel(true)
        }

        val notification = builder.build()
        // Tag plus type code is the identity, so a repeat of the same type replaces the earlier
        // one, while different types appear side by side.
        notificationManager.notify(
            "family_reminder",
            notificationType.code,
            notification
        )
        // Marking runs after notify, so if posting throws, the type is not recorded as shown.
        markMivemexCareFamilyNotificationAsShowedUseCase(notificationType)
        return Result.success()
    }

    suspend fun hasInvitedAnyFamilyMembers(): Boolean {
        val patient = patientManager.requirePatient().await()
        // A null flag counts as no invitation sent.
        return patient.hasInvitedFamilyMember == true
    }
}
