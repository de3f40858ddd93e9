/*
 * Turns each pair of appointment and reminder time into an exact alarm that fires a broadcast to
 * the reminder notification receiver. It then saves every request code it used in preferences
 * under "appointments_alarm_request_codes". The cancel use case passes that same key to
 * CancelAlarmUseCase, so this list is what lets the next run find and cancel these alarms.
 */
package app.reminder

import android.app.PendingIntent
import android.content.Intent
import app.android.PendingIntents.getBroadcastFlagged
import app.android.AlarmScheduler.setExactAlarm
import app.database.toMillis
import co.torravel.mivemex.professionalappointment.receiver.CreateProfessionalAppointmentReminderNotificationReceiver
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

internal class AlarmScheduler(
    private val useCase: ScheduleProfessionalAppointmentNotificationsUseCase
) : Function<List<ProfessionalAppointmentReminderNotificationScheduleTime>, Completable> {

    override fun apply(appointmentsWithScheduleTimes: List<ProfessionalAppointmentReminderNotificationScheduleTime>): Completable {
        val requestCodes = appointmentsWithScheduleTimes.map { (appointment, scheduleTime) ->
            val appointmentId = appointment.recordId!!
            // Request code derived from the appointment id
            val requestCode = appointmentId.toInt() + 220413
            // For example, appointment 5 gets request code 220418. FLAG_UPDATE_CURRENT means that
            // scheduling the same appointment again reuses the pending intent and replaces its
            // extras with the new trigger time.
            val pendingIntent = getBroadcastFlagged(
                useCase.context,
                requestCode,
                Intent(
                    useCase.context,
                    CreateProfessionalAppointmentReminderNotificationReceiver::class.java
                )
                    .putExtra(
                        "appointment_id",
                        appointmentId
                    )
                    .putExtra(
                        "param_trigger_date_time",
                        scheduleTime.toMillis()
                    ),
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            setExactAlarm(useCase.alarmManager, scheduleTime.toMillis(), pendingIntent)
            requestCode.toString()
        }
        // The list is written under one key only after every alarm in the batch is set, so it
        // holds exactly this batch's codes, and an empty list when there were none.
        val editor = useCase.preferences.edit()
        editor.putStringList("appointments_alarm_request_codes", ArrayList(requestCodes))
        editor.apply()
        return Completable.complete()
    }
}
