/*
 * Clears the earlier reminder scheduling. It first cancels the alarms whose request codes are
 * stored under the shared preferences key for the reminder receiver. Then it cancels all
 * WorkManager work tagged with the scheduling worker's name.
 */
package app.reminder

import alarm.CancelAlarmUseCase
import androidx.work.WorkManager
import co.torravel.mivemex.professionalappointment.receiver.CreateProfessionalAppointmentReminderNotificationReceiver

class CancelProfessionalAppointmentsBackgroundTasksUseCase(
    private val alarmScheduler: CancelAlarmUseCase,
    private val workScheduler: WorkManager,
) {
    suspend operator fun invoke() {
        alarmScheduler(
            "appointments_alarm_request_codes",
            CreateProfessionalAppointmentReminderNotificationReceiver::class.java
        )
        workScheduler.cancelAllWorkByTag("ScheduleProfessionalAppointmentNotificationsWorker")
    }
}
