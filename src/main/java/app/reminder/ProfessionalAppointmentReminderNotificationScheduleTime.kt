/*
 * Pairs an appointment with the local time at which its reminder alarm should fire.
 */
package app.reminder

import appointment.Appointment
import java.time.LocalDateTime

data class ProfessionalAppointmentReminderNotificationScheduleTime(
    val appointment: Appointment,
    val scheduleTime: LocalDateTime,
)
