/*
 * Clears every appointment background task. It cancels the alarms stored under the reminder and
 * videoconference request-code keys, each tied to its receiver class. Then it cancels the unique
 * periodic notification scheduling work.
 */
package appointment.domain

import androidx.work.WorkManager
import alarm.CancelAlarmUseCase
import co.torravel.mivemex.appointment.receiver.CreateAppointmentReminderNotificationReceiver
import co.torravel.mivemex.appointment.receiver.CreateAppointmentVideoconferenceNotificationReceiver

class CancelPatientAppointmentsBackgroundTasksUseCase(
    private val appointmentAlarmScheduler: CancelAlarmUseCase,
    private val workerLogger: WorkManager,
) {
    open suspend fun invoke() {
        appointmentAlarmScheduler(
            APPOINTMENT_ALARM_REQUEST_CODES_KEY,
            CreateAppointmentReminderNotificationReceiver::class.java
        )
        appointmentAlarmScheduler(
            APPOINTMENT_VIDEOCONFERENCE_ALARM_REQUEST_CODES_KEY,
            CreateAppointmentVideoconferenceNotificationReceiver::class.java
        )
        // The name must match the unique work name used when the periodic work was enqueued; for a
        // name with no work, WorkManager cancels nothing.
        workerLogger.cancelUniqueWork("PeriodicScheduleAppointmentNotificationsWorker")
    }

    private companion object {
        private const val APPOINTMENT_ALARM_REQUEST_CODES_KEY = "appointment_alarm_request_codes"
        private const val APPOINTMENT_VIDEOCONFERENCE_ALARM_REQUEST_CODES_KEY =
            "appointment_videoconference_alarm_request_codes"
    }
}
