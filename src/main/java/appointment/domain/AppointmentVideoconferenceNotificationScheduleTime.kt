/*
 * Pairs an appointment with the moment its videoconference notification should fire.
 */
package appointment.domain

import appointment.Appointment
import java.time.LocalDateTime

data class AppointmentVideoconferenceNotificationScheduleTime(
    val appointment: Appointment,
    val scheduleTime: LocalDateTime,
)
