/*
 * Pairs an appointment and the notification setting that produced it with the moment that
 * notification should fire.
 */
package appointment.domain

import appointment.Appointment
import appointment.notification.AppointmentNotificationSetting
import java.time.LocalDateTime

data class AppointmentNotificationScheduleTime(
    val appointment: Appointment,
    val appointmentNotificationSetting: AppointmentNotificationSetting,
    val scheduleTime: LocalDateTime
)
