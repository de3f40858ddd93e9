/*
 * Background work that posts one notification asking the patient to review a professional. doWork
 * loads the patient first and then builds the notification through createNotification. It posts
 * only when canCreateNotificationsUseCase allows it. A missing patient, a false review flag, a
 * missing avatar or a refused permission each end in Result.failure(), which WorkManager does not
 * retry.
 */
package co.torravel.mivemex.teldetec.worker

import analytics.events2.putNotificationTypeExtras
import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import co.torravel.mivemex.R
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import co.torravel.mivemex.enums.PatientScreen
import app.android.PendingIntents
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull
import notifications.CanCreateNotificationsUseCase
import app.patient2.PatientDataSource
import app.sync.SyncRepository
import java.time.LocalTime

class CreateTeldeTecNotificationWorker(
    appContext: Context,
    params: WorkerParameters,
    private val patientManager: PatientDataSource,
    private val notificationManagerCompat: NotificationManagerCompat,
    private val canCreateNotificationsUseCase: CanCreateNotificationsUseCase,
    private val getProfessionalNotificationAvatarUseCase: SyncRepository,
) : CoroutineWorker(appContext, params) {

    /**
     * Lint's notification-permission check on notify is silenced; the only gate in this method is
     * canCreateNotificationsUseCase.
     */
    @SuppressLint("MissingPermission")
    override suspend fun doWork(): Result {
        val patient = patientManager.fetchPatient().awaitSingleOrNull()
        // Only a patient whose canReviewProfessional is true is notified. A null patient or a false flag ends
        // in failure with nothing posted.
        if (patient?.canReviewProfessional == true) {
            // The notification is built before the permission check, so the avatar is fetched even
            // when posting is later refused.
            val notification = createNotification() ?: return Result.failure()
            return if (canCreateNotificationsUseCase.canCreate().await()) {
                // A null tag with the fixed NOTIFICATION_ID replaces any review notification still
                // showing instead of adding a second one.
                notificationManagerCompat.notify(null, NOTIFICATION_ID, notification)
                Result.success()
            } else {
                Result.failure()
            }
        }
        return Result.failure()
    }

    private suspend fun createNotification(): Notification? {
        // The bitmap emitted by the sync observable becomes the large icon; an empty result makes
        // the whole notification null.
        val avatar = getProfessionalNotificationAvatarUseCase.createSyncObservable().awaitSingleOrNull() ?: return null
        val builder = NotificationCompat.Builder(applicationContext, CHANNEL_APPOINTMENTS_NOTIFICATION)
        builder.setStyle(NotificationCompat.BigTextStyle())
        // Opens the dashboard on the professional-review screen, with extras marking the
        // notification type and the current time.
        val intent = PatientDashboardActivity.newIntent(applicationContext, PatientScreen.PROFESSIONAL_REVIEW, false, false)
            .putNotificationTypeExtras(TYPE_PROFESSIONAL_REVIEW, LocalTime.now())
        // The task stack gives the dashboard its parent back stack. FLAG_UPDATE_CURRENT refreshes
        // the extras of an existing PendingIntent with the same request code, so the timestamp
        // stays current.
        builder.setContentIntent(
            PendingIntents.getPendingIntentFlagged(
                NOTIFICATION_ID_PENDING_INTENT,
                TaskStackBuilder.create(applicationContext).apply { addNextIntentWithParentStack(intent) },
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
        builder.setContentTitle(applicationContext.getString(R.string.notification_professional_review_title))
        builder.setContentText(applicationContext.getString(R.string.professional_review_notification_text))
        builder.setSmallIcon(R.drawable.ic_notification)
        builder.setColor(ContextCompat.getColor(applicationContext, R.color.notification_icon_color))
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        builder.setLargeIcon(avatar)
        builder.setAutoCancel(true)
        return builder.build()
    }

    companion object {
        private const val NOTIFICATION_ID = 202309210
        /**
         * Request code for the content PendingIntent, kept separate from the notification id.
         */
        private const val NOTIFICATION_ID_PENDING_INTENT = 202309211
        private const val CHANNEL_APPOINTMENTS_NOTIFICATION = "appointments_notifications"
        private const val TYPE_PROFESSIONAL_REVIEW = "professional_review"
    }
}
