/*
 * Runs when a scheduled appointment reminder broadcast arrives, and posts a reminder notification
 * for one appointment and one reminder setting. Control passes through a chain of early returns:
 * missing intent extras, a trigger minute that differs from the current minute, a negative
 * notification-permission check, the revoked flag, or any missing patient, appointment, setting or
 * avatar record all end the call without posting anything. The builder collects a content intent,
 * a dismiss action and, under certain conditions, one pay or confirm action. The notification is
 * then posted and an analytics event is tracked. Each pending intent takes a request code from
 * requestCodeFor with its own offset from 0 to 3.
 */
package co.torravel.mivemex.appointment.receiver

import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull
import io.reactivex.rxjava3.schedulers.Schedulers
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.android.PendingIntents
import app.appointment.manager.AppointmentManager2
import app.appointment.receiver.ReminderReceiverBase
import co.torravel.mivemex.patient.domain.AccountTier
import app.patient2.PatientDataSource
import app.sync.SyncRepository
import app.database.DateTimeUtils
import analytics.events2.formatTime
import app.revoked.domain.IsValmeNoSubscriptionRevokedLocalUseCase
import app.tasks2.AppointmentNotificationSettingManager
import analytics.events.AppointmentReminderNotificationSent
import analytics.events2.AnalyticsTracker
import analytics.events2.putAppointmentReminderExtras
import appointment.Appointment
import co.torravel.mivemex.R
import co.torravel.mivemex.analytics.data.EventProperties
import co.torravel.mivemex.analytics.data.NumberEventValue
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import co.torravel.mivemex.enums.PaymentRequestStatus
import co.torravel.mivemex.enums.SchedulingStatus
import co.torravel.mivemex.enums.UnitOfMeasurement
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.Locale
import java.util.Objects
import javax.inject.Inject
import notifications.CanCreateNotificationsUseCase
import session.HistoryRepository

class CreateAppointmentReminderNotificationReceiver : ReminderReceiverBase() {

    companion object {
        /**
         * Used as the numeric value of the click event attached to the content intent.
         */
        private const val NO_VALUE = 0

        // Each pending intent of an appointment gets its own offset so they do not replace each other.
        fun requestCodeFor(appointment: Appointment, prime: Int): Int {
            // For example, recordId 10 gives 902350 for the content intent, 902351 for dismiss,
            // 902352 for pay and 902353 for confirm. The Long id is narrowed with toInt before the
            // addition.
            return appointment.recordId.toInt() + 902340 + prime
        }
    }

    @Inject
    lateinit var appointmentManager: AppointmentManager2

    @Inject
    lateinit var appointmentNotificationSettingManager: AppointmentNotificationSettingManager

    /**
     * Despite its type, it is used only through loadById(appointmentId), which supplies the
     * payment request status.
     */
    @Inject
    lateinit var paymentRequestManager: HistoryRepository

    /**
     * fetchPatient provides the flag that gates the confirm text and the extra actions, and it
     * also provides the account tier.
     */
    @Inject
    lateinit var patientManager: PatientDataSource

    @Inject
    lateinit var canCreateNotificationsUseCase: CanCreateNotificationsUseCase

    @Inject
    lateinit var isValmeNoSubscriptionRevokedLocalUseCase: IsValmeNoSubscriptionRevokedLocalUseCase

    @Inject
    lateinit var notificationManager: NotificationManagerCompat

    /**
     * Its createSyncObservable result is the large-icon bitmap. When it emits nothing, no
     * notification is posted.
     */
    @Inject
    lateinit var getProfessionalNotificationAvatarUseCase: SyncRepository

    @Inject
    lateinit var mivemexAnalytics: AnalyticsTracker

    /**
     * notify is reached only after canCreateNotificationsUseCase approves, so no separate
     * permission check appears here.
     */
    @SuppressLint("MissingPermission")
    override suspend fun handleReceive(context: Context, intent: Intent) {
        if (context == null || intent == null) return
        // -1 marks a missing extra. All three extras are required, and any one of them missing
        // ends the call.
        val appointmentId = intent.getLongExtra("param_appointment_id", -1L)
        if (appointmentId == -1L) return
        val settingId = intent.getLongExtra("param_appointment_notification_setting_id", -1L)
        if (settingId == -1L) return
        val dateTime = intent.getLongExtra("param_trigger_datetime", -1L)
        if (dateTime == -1L) return
        // Both times are truncated to the minute, so the reminder posts only if delivery lands in
        // the scheduled clock minute. For example, a trigger at 09:30:10 and a run at 09:30:55
        // both become 09:30 and match. A run at 09:31:02 is silently dropped.
        val triggerDateTime = DateTimeUtils.toLocalDateTime(dateTime).truncatedTo(ChronoUnit.MINUTES)
        val currentDateTime = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES)
        if (currentDateTime != triggerDateTime) return
        if (!canCreateNotificationsUseCase.canCreate().await()) return
        if (isValmeNoSubscriptionRevokedLocalUseCase()) return
        // Hashes the ordered pair of ids so each setting of an appointment gets its own
        // notification slot.
        val notificationId = 210408 + Objects.hash(appointmentId, settingId)
        // Each load up to the avatar aborts on null. The payment details loaded after it may be
        // null.
        val patientEntity = patientManager.fetchPatient().awaitSingleOrNull() ?: return
        val appointment = appointmentManager.getAppointment(appointmentId) ?: return
        if (appointment.isCanceled()) return
        // The setting query is subscribed on the io scheduler before it is awaited.
        val appointmentNotificationSetting = appointmentNotificationSettingManager
            .loadById(settingId)
            .subscribeOn(Schedulers.io())
            .awaitSingleOrNull() ?: return
        val avatarBitmap = getProfessionalNotificationAvatarUseCase.createSyncObservable().awaitSingleOrNull() ?: return
        val appointmentDetails = paymentRequestManager.loadById(appointmentId).awaitSingleOrNull()
        // This flag gates both the confirm-style content text and the pay or confirm actions.
        val isValmeNoEmailVerified = patientEntity.changeAppointmentStatusEnabled
        val timeValue = appointmentNotificationSetting.timeValue
        // For example, HOUR becomes "hour". The same string goes into the intent extras and the
        // analytics event.
        val unitOfMeasureValue = appointmentNotificationSetting.getUnitOfMeasure().name.lowercase()
        // Posts to the "appointments_notifications" channel. BigTextStyle lets long content text
        // expand.
        val notificationBuilder = NotificationCompat.Builder(context, "appointments_notifications")
            .setStyle(NotificationCompat.BigTextStyle())
            .setContentIntent(
                PendingIntents.getActivityFlagged(
                    context,
                    requestCodeFor(appointment, 0),
                    PatientDashboardActivity.createIntent(
                        context,
                        appointment.recordId.toInt(),
                        "appointment_reminder",
                        event = EventProperties(
                            "appointments",
                            "appointment",
                            value = NumberEventValue(NO_VALUE),
                            "patient_appointment_reminder_notification"
                        )
                    ).apply {
                        // These extras carry the reminder setting into the dashboard so that the
                        // click can be tracked with the same time and unit.
                        putExtra("mivemex_analytics_event_name", "click_appointment_reminder_notification")
                        putExtra("notification_time_value", timeValue)
                        putExtra("notification_unit_of_measurement", unitOfMeasureValue)
                    },
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
            .setContentTitle(
                context.getString(
                    R.string.appointment_notification_content_title_format,
                    String.format(
                        Locale.getDefault(),
                        "%d %s",
                        appointmentNotificationSetting.timeValue,
                        if (appointmentNotificationSetting.getUnitOfMeasure() == UnitOfMeasurement.HOUR) {
                            // For example, timeValue 2 with HOUR formats "2" plus the plural hour
                            // string for quantity 2, and that text fills the title format. Every
                            // unit other than HOUR uses the day plural.
                            context.resources.getQuantityString(R.plurals.unit_time_hour, appointmentNotificationSetting.timeValue)
                        } else {
                            context.resources.getQuantityString(R.plurals.unit_time_day, appointmentNotificationSetting.timeValue)
                        }
                    )
                )
            )
            .setContentText(
                if (appointment.schedulingStatus != SchedulingStatus.CONFIRMED && isValmeNoEmailVerified) {
                    context.getString(R.string.appointment_notification_confirm_appointment_message)
                } else {
                    context.getString(R.string.appointment_notification_default_message)
                }
            )
            .setSmallIcon(R.drawable.ic_stat_appointment)
            .setColor(ContextCompat.getColor(context, R.color.drawablePrimary))
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setLargeIcon(avatarBitmap)
            .setAutoCancel(true)
            .addAction(
                R.drawable.abc_ic_legacy_notification,
                context.getString(R.string.appointment_notification_dismiss_action),
                PendingIntents.getBroadcastFlagged(
                    context,
                    requestCodeFor(appointment, 1),
                    putAppointmentReminderExtras(
                        timeValue,
                        unitOfMeasureValue,
                        Intent(context, AppointmentNotificationClickReceiver::class.java)
                            .putExtra("param_notification_id", notificationId)
                    ),
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
        // When the details are null, this is null. Then only an UNCONFIRMED scheduling status can
        // make actions needed.
        val paymentRequestStatus = appointmentDetails?.getPaymentRequestStatus()
        val areAppointmentActionsNeeded =
            paymentRequestStatus == PaymentRequestStatus.PENDING ||
                appointment.schedulingStatus == SchedulingStatus.UNCONFIRMED
        if (isValmeNoEmailVerified && areAppointmentActionsNeeded) {
            val patientAccountTypeName = patientEntity.findAccountTypeByCode()
            // Actions are added only for a null tier, SUBSCRIBED or TRIAL_PRE. Any other tier gets
            // the notification without pay or confirm.
            if (patientAccountTypeName == null || patientAccountTypeName == AccountTier.SUBSCRIBED || patientAccountTypeName == AccountTier.TRIAL_PRE) {
                // A pending payment takes precedence. If the payment is PENDING and the
                // appointment is UNCONFIRMED, only the pay action is added.
                if (paymentRequestStatus == PaymentRequestStatus.PENDING) {
                    notificationBuilder.addAction(
                        android.R.drawable.ic_menu_info_details,
                        context.getString(R.string.notification_action_pay).uppercase(Locale.getDefault()),
                        PendingIntents.getActivityFlagged(
                            context,
                            requestCodeFor(appointment, 2),
                            putAppointmentReminderExtras(
                                timeValue,
                                unitOfMeasureValue,
                                PatientDashboardActivity.createIntent(context, notificationId, "appointment_reminder").apply {
                                    // The action string tells the dashboard which flow to open,
                                    // and appointmentId carries the full Long record id.
                                    action = "action_pay_appointment"
                                    putExtra("appointmentId", appointment.recordId)
                                }
                            ),
                            PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    )
                } else {
                    // This branch is reached only when the payment is not PENDING, so the
                    // appointment must be UNCONFIRMED.
                    notificationBuilder.addAction(
                        android.R.drawable.ic_menu_agenda,
                        context.getString(R.string.notification_action_confirm_appointment).uppercase(Locale.getDefault()),
                        PendingIntents.getActivityFlagged(
                            context,
                            requestCodeFor(appointment, 3),
                            putAppointmentReminderExtras(
                                timeValue,
                                unitOfMeasureValue,
                                PatientDashboardActivity.createIntent(context, notificationId, "appointment_reminder").apply {
                                    action = "action_confirm_appointment"
                                    putExtra("appointmentId", appointment.recordId)
                                }
                            ),
                            PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    )
                }
            }
        }
        val notification = notificationBuilder.build()
        // Posting again with the same tag and id replaces an earlier notification for this
        // appointment and setting pair.
        notificationManager.notify("appointment_reminder", notificationId, notification)
        // The tracked trigger time is the minute-truncated current time, which matches the
        // scheduled trigger minute checked earlier.
        val triggerTime = currentDateTime.toLocalTime().formatTime()
        mivemexAnalytics.track(AppointmentReminderNotificationSent(timeValue, unitOfMeasureValue, triggerTime))
    }
}
