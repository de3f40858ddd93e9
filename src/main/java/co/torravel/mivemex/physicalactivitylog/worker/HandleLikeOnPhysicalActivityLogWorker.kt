/*
 * Records a like or an unlike on a physical activity log, then removes or shows the matching
 * notification. It reads the log's remote id and timestamps from the input data and stores the
 * liked-at value through the repository. It then cancels the notification when no liked-at
 * timestamp is given, and otherwise builds and shows one. The show and cancel calls use the same
 * tag and the same id, so they refer to the same notification. When notifications are not allowed
 * or no avatar is returned, nothing is shown but the work still ends as success.
 */
package co.torravel.mivemex.physicalactivitylog.worker

import android.content.Context
import android.content.Intent
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import analytics.events2.putNotificationTypeExtras
import app.android.PendingIntents
import app.lambdas.LocalDateUtils
import app.notify.NotificationHelper
import app.sync.SyncRepository
import co.torravel.mivemex.physicalactivity.ui.PhysicalActivitiesActivity
import androidx.core.app.TaskStackBuilder
import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull
import notifications.CanCreateNotificationsUseCase
import physicalactivity.manager.ActivityLogRepository
import transition.ViewUtils
import java.time.LocalTime
import co.torravel.mivemex.R
import android.app.PendingIntent

class HandleLikeOnPhysicalActivityLogWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val physicalActivityManager: ActivityLogRepository,
    private val notificationManager: NotificationManagerCompat,
    private val getProfessionalNotificationAvatarUseCase: SyncRepository,
    private val canCreateNotificationsUseCase: CanCreateNotificationsUseCase
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        val physicalActivityLogRemoteId =
            inputData.getLong("param_physical_activity_log_remote_id", -1L)
        // -1 is the default for an absent key, so a missing id fails the work here.
        if (physicalActivityLogRemoteId == -1L) return Result.failure()

        val likedAtTimestamp =
            inputData.getString("param_physical_activity_log_time_timestamp")
        // This timestamp is required in both branches, although it is only used as the fallback
        // date for the notification.
        if (likedAtTimestamp.isNullOrBlank()) return Result.failure()
        val activityLikedAtTimestamp = inputData.getString("param_activity_liked_at_timestamp")
        // Without this input the value is null, which means the like was removed and leads to the
        // cancel branch below.
        val activityLikedAt =
            activityLikedAtTimestamp?.let { ViewUtils.toLocalDateTime2(ViewUtils.parseOffsetDateTime(it)) }
        val likedDate =
            ViewUtils.parseOffsetDateTime(likedAtTimestamp).toLocalDate()

        // Runs before the branch, so the stored liked-at value is updated or set to null in both
        // cases; the returned log may be null.
        val physicalActivityLog = physicalActivityManager.updateLikedAtInternal(
            remoteId = physicalActivityLogRemoteId,
            likedAt = activityLikedAt
        )

        if (activityLikedAt == null) {
            // Uses the same tag and the same toInt id as the show call below, so it removes the
            // notification from an earlier like on this log.
            notificationManager.cancel(
                "HANDLE_LIKE_ON_PHYSICAL_ACTIVITY_NOTIFICATION",
                physicalActivityLogRemoteId.toInt()
            )
        } else {
            val canCreateNotifications = canCreateNotificationsUseCase.canCreate().await()
            // A refusal ends as success, not failure, so WorkManager does not retry the work.
            if (!canCreateNotifications) return Result.success()

            val date =
                physicalActivityLog?.date?.toLocalDate() ?: likedDate

            val professionalAvatarImageBitmap =
                getProfessionalNotificationAvatarUseCase.createSyncObservable().awaitSingleOrNull()
                    ?: return Result.success()

            val notificationId = physicalActivityLogRemoteId.toInt()
            val title = applicationContext.getString(R.string.notification_professional_like_activity_about_new_physical_activity)
            val context = applicationContext
            val notificationDate = LocalDateUtils.toDate(date)
            val intent = Intent(context, PhysicalActivitiesActivity::class.java)
            intent.putExtra("param_from_notification_click", true)
            // The date is sent as epoch milliseconds through Date.time.
            intent.putExtra("param_notification_date", notificationDate.time)
            intent.putExtra("param_label", "liked_physical_activity")
            intent.putExtra("param_int_value", 2)
            intent.putExtra("param_source", "patient_like_on_patient_activity")
            val notificationIntent =
                intent.putNotificationTypeExtras("liked_physical_activity", LocalTime.now())
            val taskStack = TaskStackBuilder.create(context)
            // Puts the activity's declared parent activities on the back stack under it, so Back
            // from the notification goes to them.
            taskStack.addNextIntentWithParentStack(notificationIntent)
            val pendingIntent =
                PendingIntents.getPendingIntentFlagged(notificationId, taskStack, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)
            NotificationHelper.showLikeNotification(
                context,
                notificationManager,
                "physical_activity_notifications",
                title,
                professionalAvatarImageBitmap,
                pendingIntent,
                "HANDLE_LIKE_ON_PHYSICAL_ACTIVITY_NOTIFICATION",
                notificationId
            )
        }
        // Both branches reach this point unless they already returned earlier.
        return Result.success()
    }
}
