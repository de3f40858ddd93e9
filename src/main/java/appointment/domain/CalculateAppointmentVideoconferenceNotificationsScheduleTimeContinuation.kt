/*
 * Computes when to send videoconference notifications. It loads scheduled appointments and keeps
 * those that are not cancelled and have a nonblank videoconference URL. Each fire time is set five
 * minutes before the begin date, and only times inside the next day are returned, sorted earliest
 * first.
 */
package appointment.domain

import app.database.toLocalDateTime
import appointment.Appointment
import java.time.LocalDateTime

class CalculateAppointmentVideoconferenceNotificationsScheduleTimeContinuation(
    private val useCase: CalculateAppointmentVideoconferenceNotificationsScheduleTimeDependencies
) {
    open suspend fun invoke(): List<AppointmentVideoconferenceNotificationScheduleTime> {
        val appointments = useCase.appointmentRepository.getScheduledAppointments()

        fun scheduledTimes(appointments: List<Appointment>): List<AppointmentVideoconferenceNotificationScheduleTime> {
            // only schedule notifications that fall within the next day
            val now = LocalDateTime.now()
            val nextWorkWindow = now.plusDays(1L)

            // Both bounds are exclusive, so a fire time exactly equal to now is dropped. An
            // appointment beginning three minutes from now has a fire time already in the past, so
            // it gets no entry.
            fun AppointmentVideoconferenceNotificationScheduleTime.isForNextWorkerWindow(): Boolean =
                scheduleTime.isAfter(now) && scheduleTime.isBefore(nextWorkWindow)

            fun calculateScheduleTime(appointment: Appointment): AppointmentVideoconferenceNotificationScheduleTime =
                AppointmentVideoconferenceNotificationScheduleTime(
                    appointment,
                    appointment.beginDate.toLocalDateTime().minusMinutes(5L)
                )

            return appointments.filter { it.isCanceled.not() }
                .filter { !it.videoconferenceUrl.isNullOrBlank() }
                .map(::calculateScheduleTime)
                .filter { it.isForNextWorkerWindow() }
                .sortedWith(AppointmentVideoconferenceScheduleTimeComparator())
        }


        return scheduledTimes(appointments)
    }
}
