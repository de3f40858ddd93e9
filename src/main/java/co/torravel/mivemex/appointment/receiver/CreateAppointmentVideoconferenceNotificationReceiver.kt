/*
 * Posts a videoconference reminder notification for one appointment when a scheduled broadcast
 * arrives. handleReceive is a chain of early returns: missing extras, a trigger minute other than
 * the current minute, notifications not allowed, the revoked check, an appointment that is
 * missing, not CONFIRMED or has no URL, and a missing avatar each end it silently. Only when every
 * guard passes does it build a notification whose tap opens MainActivity with the URL in its
 * extras. The notification is then posted under a fixed tag, with an id derived from the
 * appointment id.
 */
package co.torravel.mivemex.appointment.receiver

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import analytics.events2.putNotificationTypeExtras
import app.android.PendingIntents
import app.appointment.manager.AppointmentManager2
import app.appointment.receiver.VideoconferenceReceiverBase
import app.sync.SyncRepository
import app.database.DateTimeUtils.toLocalDateTime
import app.revoked.domain.IsValmeNoSubscriptionRevokedLocalUseCase
import co.torravel.mivemex.MainActivity
import co.torravel.mivemex.R
import co.torravel.mivemex.enums.SchedulingStatus
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull
import notifications.CanCreateNotificationsUseCase

class CreateAppointmentVideoconferenceNotificationReceiver : VideoconferenceReceiverBase() {
    @Inject lateinit var notificationManager: NotificationManagerCompat
    @Inject lateinit var appointmentManager: AppointmentManager2
    /**
     * Despite its name, only createSyncObservable is used here; its single emitted value becomes
     * the large icon.
     */
    @Inject lateinit var getProfessionalNotificationAvatarUseCase: SyncRepository
    @Inject lateinit var isValmeNoSubscriptionRevokedLocalUseCase: IsValmeNoSubscriptionRevokedLocalUseCase
    @Inject lateinit var canCreateNotificationsUseCase: CanCreateNotificationsUseCase

    @SuppressLint("MissingPermission")
    override suspend fun handleReceive(context: Context, intent: Intent) {
        if (context == null || intent == null) return

        // -1 is the sentinel for an absent extra, so a missing id and an id of exactly -1 both end
        // the call.
        val appointmentId = intent.getLongExtra(
            "param_appointment_id",
            DEFAULT_VALUE.toLong()
        ).takeIf { it != DEFAULT_VALUE.toLong() } ?: return
        // The trigger timestamp uses the same -1 sentinel and is required.
        val notificationTriggerTimestamp = intent.getLongExtra("param_trigger_datetime", DEFAULT_VALUE.toLong())
            .takeIf { it != DEFAULT_VALUE.toLong() } ?: return

        // Only notify when the scheduled trigger minute is the current minute
        val appointmentTrigger = toLocalDateTime(notificationTriggerTimestamp).truncatedTo(ChronoUnit.MINUTES)
        // Both sides are cut to whole minutes, so a trigger at 10:15:42 still posts at 10:15:03,
        // but a broadcast delivered at 10:16 drops the reminder for good.
        val currentDate = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES)
        if (currentDate != appointmentTrigger) return

        // Suspends until the Rx result of canCreate is available.
        val canCreateNotificationss = canCreateNotificationsUseCase.canCreate().await()
        if (!canCreateNotificationss) return
        // A true result from this check suppresses the notification.
        if (isValmeNoSubscriptionRevokedLocalUseCase.invoke()) return

        // Only a CONFIRMED appointment with a non-null videoconference URL gets a reminder.
        val appointment = appointmentManager.getAppointment(appointmentId) ?: return
        if (appointment.schedulingStatus != SchedulingStatus.CONFIRMED) return
        val videoconferenceUrl = appointment.videoconferenceUrl ?: return

        // If the sync observable completes empty, awaitSingleOrNull gives null and no notification
        // is posted.
        val professionalNotificationAvatar = getProfessionalNotificationAvatarUseCase.createSyncObservable().awaitSingleOrNull() ?: return
        val videoconferenceUri = Uri.parse(videoconferenceUrl)

        // On Android 8 and later, a notification is shown only if the app has created the
        // "appointments_notifications" channel.
        val notification = NotificationCompat.Builder(context, "appointments_notifications")
            .apply {
                setStyle(NotificationCompat.BigTextStyle())
                // The request code equals the notification id, so each appointment gets its own
                // PendingIntent. For appointment 5 this is 210413; toInt keeps only the low 32
                // bits of larger ids.
                setContentIntent(
                    PendingIntents.getActivityFlagged(
                        context,
                        appointmentId.toInt() + 210408,
                        MainActivity.createNotificationIntent(
                            context,
                            "patient_appointment_videoconference_reminder_notification"
                        ).apply {
                            // These extras let MainActivity recognise that it was opened from this
                            // notification and which URL to open.
                            putExtra("param_from_appointment_videoconference_notification", true)
                            putExtra("param_videoconference_url", videoconferenceUri.toString())
                        }.putNotificationTypeExtras(
                            "appointment_with_video",
                            LocalTime.now()
                        ),
                        0
                    )
                )
                setContentTitle(context.getString(R.string.sr_appointment_videoconference_notification_title))
                setContentText(context.getString(R.string.sr_appointment_videoconference_notification_content))
                setSmallIcon(R.drawable.ic_push_notification)
                setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                setLargeIcon(professionalNotificationAvatar)
                // Auto-cancel removes the notification once the user taps it.
                setAutoCancel(true)
            }
            .build()

        // Tag plus id identify the notification, so a second reminder for the same appointment
        // replaces the first.
        notificationManager.notify(
            "appointment_videoconference",
            appointmentId.toInt() + 210408,
            notification
        )
    }

    companion object {
        private const val DEFAULT_VALUE = -1
    }
}
