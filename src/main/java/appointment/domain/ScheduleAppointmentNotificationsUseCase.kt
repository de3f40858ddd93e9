/*
 * Clears the previously set reminder and videoconference alarms, then sets new ones and records
 * their request codes. Reminder times come from the reminder continuation, paired with the stored
 * notification settings by the combiner. Videoconference times come from their own continuation.
 * Each resulting time becomes one exact alarm whose broadcast targets a receiver class, and the
 * codes are written to preferences under the same key that was passed to cancelAlarm at the start.
 * observeVideoconferenceNotifications only wraps invoke for Rx callers.
 */
package appointment.domain

import alarm.CancelAlarmUseCase
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.android.AlarmScheduler
import app.android.PendingIntents
import app.database.DateTimeUtils
import app.preferences.PreferencesStore
import co.torravel.mivemex.appointment.receiver.CreateAppointmentReminderNotificationReceiver
import co.torravel.mivemex.appointment.receiver.CreateAppointmentVideoconferenceNotificationReceiver
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxCompletable

/**
 * Sets the alarms of the next day's appointment reminders (one per appointment and notification
 * setting) and videoconference notices, replacing the alarms set before. The request codes are
 * stored under the keys that [CancelPatientAppointmentsBackgroundTasksUseCase] cancels.
 */
class ScheduleAppointmentNotificationsUseCase(
    private val reminderDependencies: CalculateAppointmentNotificationsScheduleTimeDependencies,
    private val videoconferenceDependencies: CalculateAppointmentVideoconferenceNotificationsScheduleTimeDependencies,
    private val cancelAlarm: CancelAlarmUseCase,
    private val alarmManager: AlarmManager,
    private val preferences: PreferencesStore,
    private val context: Context
) {

    /**
     * Runs the whole of invoke, reminders included, as a Completable on the reminder dependencies'
     * primary dispatcher; it completes when invoke returns and errors if invoke throws.
     */
    fun observeVideoconferenceNotifications(): Completable =
        rxCompletable(reminderDependencies.dispatchers.primary) { invoke() }

    suspend operator fun invoke() {
        // Both cancels run before any alarm is set and before store overwrites either key; each
        // gets the same key and receiver class that its group uses below.
        cancelAlarm(APPOINTMENT_ALARM_REQUEST_CODES_KEY, CreateAppointmentReminderNotificationReceiver::class.java)
        cancelAlarm(
            APPOINTMENT_VIDEOCONFERENCE_ALARM_REQUEST_CODES_KEY,
            CreateAppointmentVideoconferenceNotificationReceiver::class.java
        )

        val appointments = CalculateAppointmentNotificationsScheduleTimeContinuation(reminderDependencies).invoke()
        val settings = reminderDependencies.appointmentNotificationSettingRepository.settingDao.loadAll()
        // Each combined item carries the appointment, the notification setting and the time to
        // fire, so one appointment yields as many reminders as it has matching settings.
        val reminders = AppointmentNotificationScheduleTimeCombiner(reminderDependencies).apply(appointments, settings)
        val reminderCodes = reminders.map { reminder ->
            val appointmentId = reminder.appointment.recordId
            val settingId = reminder.appointmentNotificationSetting.recordId
            val intent = Intent(context, CreateAppointmentReminderNotificationReceiver::class.java)
                .putExtra("param_appointment_id", appointmentId)
                .putExtra("param_appointment_notification_setting_id", settingId)
            // The code is derived from the pair, e.g. appointment 12 with setting 3 hashes "12:3",
            // so a later run gives the same pair the same code and FLAG_UPDATE_CURRENT refreshes
            // that PendingIntent's extras instead of adding another.
            setAlarm(intent, "$appointmentId:$settingId".hashCode(), DateTimeUtils.toMillis(reminder.scheduleTime))
        }
        store(APPOINTMENT_ALARM_REQUEST_CODES_KEY, reminderCodes)

        val videoconferences =
            CalculateAppointmentVideoconferenceNotificationsScheduleTimeContinuation(videoconferenceDependencies).invoke()
        val videoconferenceCodes = videoconferences.map { videoconference ->
            val appointmentId = videoconference.appointment.recordId
            val intent = Intent(context, CreateAppointmentVideoconferenceNotificationReceiver::class.java)
                .putExtra("param_appointment_id", appointmentId)
            // The "video:" prefix keeps these strings apart from the "appointment:setting" strings
            // of the reminders, and the receiver class also differs.
            setAlarm(intent, "video:$appointmentId".hashCode(), DateTimeUtils.toMillis(videoconference.scheduleTime))
        }
        store(APPOINTMENT_VIDEOCONFERENCE_ALARM_REQUEST_CODES_KEY, videoconferenceCodes)
    }

    private fun setAlarm(intent: Intent, requestCode: Int, triggerAtMillis: Long): String {
        // Added before the PendingIntent is built, so the broadcast carries the time it was meant
        // to fire; this changes the caller's intent.
        intent.putExtra("param_trigger_datetime", triggerAtMillis)
        val pendingIntent = PendingIntents.getBroadcastFlagged(
            context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT
        )
        AlarmScheduler.setExactAlarm(alarmManager, triggerAtMillis, pendingIntent)
        // Returned as text because the codes are stored as a string list.
        return requestCode.toString()
    }

    private fun store(key: String, requestCodes: List<String>) {
        val editor = preferences.edit()
        // Written even when no alarms were set, leaving an empty list under the key.
        editor.putStringList(key, ArrayList(requestCodes))
        editor.apply()
    }

    /**
     * Each key is both passed to cancelAlarm and written by store within invoke, so the two must
     * stay equal.
     */
    private companion object {
        private const val APPOINTMENT_ALARM_REQUEST_CODES_KEY = "appointment_alarm_request_codes"
        private const val APPOINTMENT_VIDEOCONFERENCE_ALARM_REQUEST_CODES_KEY =
            "appointment_videoconference_alarm_request_codes"
    }
}
