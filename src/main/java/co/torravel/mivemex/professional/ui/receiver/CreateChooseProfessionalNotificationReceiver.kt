/*
 * Shows a "choose professional" reminder notification when a broadcast arrives. It only posts
 * between 12:00 and 14:00, after an appointment-notification check, a notification-permission
 * check and a revocation check. The title and message come from the calculated content when there
 * is any, or from default strings when there is none. Only after posting does it log an analytics
 * event and, when calculated content was used, mark that content as displayed. The companion
 * builds the shared notification base and its tap action.
 */
package co.torravel.mivemex.professional.ui.receiver

import analytics.events2.AnalyticsTracker
import analytics.events2.NotificationEvent
import analytics.events2.putNotificationTypeExtras
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.notification.CalculateChooseProfessionalNotificationContentUseCase
import app.notification.MarkChooseProfessionalNotificationContentAsDisplayedUseCase
import app.notification.NotifyAboutMivemexCareAppointmentUseCase
import co.torravel.mivemex.MainActivity
import co.torravel.mivemex.R
import app.android.PendingIntents
import java.time.LocalTime
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlinx.coroutines.rx3.await
import notifications.CanCreateNotificationsUseCase
import app.professional.notification.ProfessionalNotificationReceiver
import app.revoked.domain.IsValmeNoSubscriptionRevokedLocalUseCase

class CreateChooseProfessionalNotificationReceiver : ProfessionalNotificationReceiver() {

    @Inject lateinit var markChooseProfessionalNotificationContentAsDisplayedUseCase: MarkChooseProfessionalNotificationContentAsDisplayedUseCase

    @Inject lateinit var calculateChooseProfessionalNotificationContentUseCase: CalculateChooseProfessionalNotificationContentUseCase

    @Inject lateinit var notificationManager: NotificationManagerCompat

    @Inject lateinit var canCreateNotificationsUseCase: CanCreateNotificationsUseCase

    @Inject lateinit var isValmeNoSubscriptionRevokedLocalUseCase: IsValmeNoSubscriptionRevokedLocalUseCase

    @Inject lateinit var mivemexAnalytics: AnalyticsTracker

    @Inject lateinit var notifyAboutMivemexCareAppointmentUseCase: NotifyAboutMivemexCareAppointmentUseCase

    /**
     * The lint suppression is needed because notify is called here. The permission check is done
     * at runtime through canCreateNotificationsUseCase.
     */
    @SuppressLint("MissingPermission")
    override suspend fun handleReceive(context: Context, intent: Intent) {
        context ?: return
        // When this use case returns false, the receiver stops before any time check or content
        // calculation.
        if (notifyAboutMivemexCareAppointmentUseCase().not()) return
        // Truncating to minutes makes the inclusive range end at 14:00:59: 14:00:30 becomes 14:00
        // and passes, while 14:01 does not pass.
        val currentTime = LocalTime.now().truncatedTo(ChronoUnit.MINUTES)
        // Only notify between 12:00 and 14:00
        if (currentTime !in LocalTime.of(12, 0)..LocalTime.of(14, 0)) return
        // A null result is allowed and selects the default strings below.
        val chooseProfessionalContent = calculateChooseProfessionalNotificationContentUseCase()

        // When no content is calculated, the default title and message are used.
        val notification = if (chooseProfessionalContent != null) {
            createNotification(context, currentTime).apply {
                setContentTitle(context.getString(chooseProfessionalContent.titleRes))
                setContentText(context.getString(chooseProfessionalContent.messageRes))
            }.build()
        } else {
            createNotification(context, currentTime).apply {
                setContentTitle(context.getString(R.string.choose_professional_notification_default_title))
                setContentText(context.getString(R.string.choose_professional_notification_default_content))
            }.build()
        }

        // Both notification variants are already built at this point, but nothing has been posted
        // yet. Returning here skips posting, analytics and marking.
        if (canCreateNotificationsUseCase.canCreate().await().not()) return

        if (isValmeNoSubscriptionRevokedLocalUseCase.invoke().not()) {
            // The null tag and fixed ID mean a later post replaces any earlier one still shown,
            // instead of stacking.
            notificationManager.notify(
                null,
                NOTIFICATION_ID,
                notification
            )

            mivemexAnalytics.track(
                NotificationEvent.NotificationSent(
                    type = CHOOSE_PROFESSIONAL_NOTIFICATION_TYPE
                )
            )

            // The default-text case has no content to mark, so nothing is recorded for it.
            chooseProfessionalContent?.let { markChooseProfessionalNotificationContentAsDisplayedUseCase(it) }
        }
    }

    private companion object {

        /**
         * The ID is fixed, so at most one of these notifications is visible at a time.
         */
        const val NOTIFICATION_ID = 2023022701
        /**
         * With this same request code and FLAG_UPDATE_CURRENT, the existing PendingIntent is
         * reused and its extras are overwritten with the latest sentTime.
         */
        const val REQUEST_CODE_CREATE_NOTIFICATION = 2023022702
        const val CHOOSE_PROFESSIONAL_NOTIFICATION_TYPE = "choose_professional"

        fun createNotification(context: Context, currentTime: LocalTime) =
            NotificationCompat.Builder(context, "appointments_notifications").apply {
                setContentIntent(
                    PendingIntents.getActivityFlagged(
                        context,
                        REQUEST_CODE_CREATE_NOTIFICATION,
                        Intent(context, MainActivity::class.java)
                            .setAction("action_schedule_mivemex_care_appointment")
                            .putNotificationTypeExtras(
                                type = CHOOSE_PROFESSIONAL_NOTIFICATION_TYPE,
                                sentTime = currentTime
                            ),
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                )
                setSmallIcon(R.drawable.ic_notification)
                setColor(ContextCompat.getColor(context, R.color.primary))
                // On Android 8 and later, the channel's sound setting is used instead of this one.
                setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                setStyle(NotificationCompat.BigTextStyle())
                // Tapping the notification opens MainActivity and also dismisses it.
                setAutoCancel(true)
            }
    }
}
