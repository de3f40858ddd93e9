/*
 * Shows a notification telling a patient that an appointment request expired because the account
 * was not confirmed. invoke checks that the message's "recipient" id matches the current patient,
 * parses the "data" payload, and builds the notification only if notifications may be created. The
 * notification has a content intent and two actions. One action opens a screen chosen by the CTA
 * URL host, with professional, slot, duration and workplace extras taken from its query. The other
 * action carries a resend-confirmation action string. All three intents carry notification id
 * 1362024 and the same tag, and notify uses that pair too.
 */
package app.firebase.domain

import account.domain.GetCurrentPatientId
import analytics.events2.putNotificationClickExtras
import analytics.events2.putNotificationTypeExtras
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.android.PendingIntents
import app.database.DateTimeUtils
import app.database.toMillis
import co.torravel.mivemex.R
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import co.torravel.mivemex.enums.PatientScreen
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.rx3.await
import notification2.FcmExpiredByLackOfAccountConfirmationResponse
import notification2.FcmRecipientResponse
import notifications.CanCreateNotificationsUseCase
import util.fromJson

class HandleExpiredAccountConfirmationUseCase(
    private val accountRepository: GetCurrentPatientId,
    private val context: Context,
    private val dispatchers: CanCreateNotificationsUseCase,
    private val notificationManager: NotificationManagerCompat,
) {
    @SuppressLint("MissingPermission")
    suspend operator fun invoke(remoteMessage: RemoteMessage) {
        // Runs before any parsing, so a message for another patient never has its payload read.
        if (!validRecipient(remoteMessage)) return

        // The payload is parsed with Gson and an explicit TypeToken. The recipient, by contrast,
        // goes through the fromJson extension.
        val recipientResponse = Gson().fromJson<FcmExpiredByLackOfAccountConfirmationResponse>(
            remoteMessage.data["data"],
            object : TypeToken<FcmExpiredByLackOfAccountConfirmationResponse>() {}.type,
        )
        // The URL is parsed once. Its host chooses the reschedule screen, and its query parameters
        // supply the reschedule extras.
        val ctaUrl = recipientResponse.composedCtaUrl.run(Uri::parse)

        // canCreate() is an Rx source awaited here. When it yields false, the method returns
        // without building or posting anything.
        if (dispatchers.canCreate().await()) {
            val title = recipientResponse.title
            val body = recipientResponse.body
            val builder =
                NotificationCompat.Builder(context, "miscellaneous_notifications").apply {
                    setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    setContentTitle(title)
                    setContentText(body)
                    setSmallIcon(R.drawable.ic_notification)
                    setColor(ContextCompat.getColor(context, R.color.material_style_amber_500))
                    setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    setAutoCancel(true)
                    // This value is the content PendingIntent's request code and the
                    // notificationId passed to every intent. It matches the id given to notify, so
                    // the dashboard receives the same id that was posted.
                    val requestCode = 1362024
                    val startAppIntent = PatientDashboardActivity.createIntent(
                        context = context,
                        notificationId = requestCode,
                        notificationTag = "expired_request_by_lack_of_account_confirmation",
                        patientScreen = PatientScreen.HOME,
                        fromNotification = true,
                        openPastAppointments = true,
                    ).apply {
                        putNotificationTypeExtras("unconfirmed_appointment_request_expired", null)
                    }
                    setContentIntent(
                        PendingIntents.getActivityFlagged(
                            context,
                            requestCode,
                            startAppIntent,
                            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    )
                    // This gives 1362025 for reschedule, and actionRequestCode below gives 1362026
                    // for resend. Android treats PendingIntents with the same request code and
                    // matching intents as one, and FLAG_UPDATE_CURRENT would then overwrite one
                    // intent's extras with another's.
                    val addActionRequestCode = requestCode + 1
                    val rescheduleAppointmentActionText =
                        context.getString(R.string.reschedule_appointment)
                    // Every query parameter is optional, and an absent one becomes a null extra. A
                    // present but non-numeric professional_id, slot_duration or workplace_id makes
                    // toLong or toInt throw, which ends invoke before notify.
                    val professionalId = ctaUrl.getQueryParameter("professional_id")
                        ?.run(String::toLong)
                    // The slot string is parsed as an offset date-time, converted to a
                    // LocalDateTime by toLocalDateTime2, then turned into epoch millis. The extra
                    // is therefore a Long or null.
                    val slotDateTime = ctaUrl.getQueryParameter("slot")
                        ?.let(DateTimeUtils::parseOffsetDateTime)
                        ?.let(DateTimeUtils::toLocalDateTime2)
                        ?.toMillis()
                    val slotDurationInMin = ctaUrl.getQueryParameter("slot_duration")
                        ?.toInt()
                    val workplaceId = ctaUrl.getQueryParameter("workplace_id")
                        ?.toLong()
                    val actionRequestCode = addActionRequestCode + 1
                    // The URL host picks the screen after trimming and lowercasing. When there is
                    // no host, or fromName gives null, the screen falls back to
                    // SCHEDULE_APPOINTMENT.
                    val screen = ctaUrl.host?.trim()
                        ?.lowercase()
                        ?.let(PatientScreen.Companion::fromName)
                        ?: PatientScreen.SCHEDULE_APPOINTMENT
                    val rescheduleActionIntent = PatientDashboardActivity.createIntent(
                        context = context,
                        notificationId = requestCode,
                        notificationTag = "expired_request_by_lack_of_account_confirmation",
                        patientScreen = screen,
                        fromNotification = true,
                        openPastAppointments = true,
                    ).apply {
                        // Each of these four values is null when the URL lacked that parameter, so
                        // the receiving screen may find the key holding nothing.
                        putExtra(
                            "param_professional_id_from_notification",
                            professionalId,
                        )
                        putExtra(
                            "param_slot_date_time_in_utc_from_notification",
                            slotDateTime,
                        )
                        putExtra(
                            "param_slot_duration_in_min_from_notification",
                            slotDurationInMin,
                        )
                        putExtra(
                            "param_workplace_id_from_notification",
                            workplaceId,
                        )
                        // This intent records click extras, while the content intent records type
                        // extras.
                        putNotificationClickExtras("unconfirmed_appointment_request_expired", null)
                    }
                    addAction(
                        R.drawable.ic_notification_action_reschedule_appointment,
                        rescheduleAppointmentActionText,
                        PendingIntents.getActivityFlagged(
                            context,
                            addActionRequestCode,
                            rescheduleActionIntent,
                            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    )
                    val otherActionText = context.getString(R.string.resend)
                    val otherActionIntent = PatientDashboardActivity.createIntent(
                        context = context,
                        notificationId = requestCode,
                        notificationTag = "expired_request_by_lack_of_account_confirmation",
                        patientScreen = PatientScreen.HOME,
                        fromNotification = true,
                        openPastAppointments = false,
                    ).apply {
                        // The action string marks this intent as the resend request and sets it
                        // apart from the other two intents. It is also the only intent with
                        // openPastAppointments false.
                        action = "action_resend_confirmation_email"
                        putNotificationClickExtras("unconfirmed_appointment_request_expired", null)
                    }
                    addAction(
                        R.drawable.ic_notification_action_resend,
                        otherActionText,
                        PendingIntents.getActivityFlagged(
                            context,
                            actionRequestCode,
                            otherActionIntent,
                            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    )
                }
            val tag = "expired_request_by_lack_of_account_confirmation"
            // Posting with the same tag and id replaces a notification of this kind that is
            // already showing, instead of adding a second one.
            notificationManager.notify(tag, 1362024, builder.build())
        }
    }

    /**
     * Compares the recipient id in the message with the current patient id. The result is false
     * when there is no current patient, when the recipient parses to null, or when the ids differ.
     */
    private suspend fun validRecipient(remoteMessage: RemoteMessage): Boolean {
        val fcmRecipientResponse = remoteMessage.data["recipient"].fromJson<FcmRecipientResponse>()
        val currentPatientIdOptional = accountRepository()
        val currentPatientId: Long? = currentPatientIdOptional
        // If the current patient is 42 and the recipient id is 42, the result is true. If there is
        // no current patient, the result is false even when the recipient id is also null.
        return currentPatientId != null && currentPatientId == fcmRecipientResponse?.id
    }
}
