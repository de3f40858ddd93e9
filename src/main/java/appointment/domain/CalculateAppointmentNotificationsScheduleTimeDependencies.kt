/*
 * Bundles the appointment repository, notification setting repository and dispatcher provider that
 * notification scheduling takes through its constructor.
 */
package appointment.domain

import app.appointment.manager.AppointmentManager2
import app.di2.ServiceProvider
import app.tasks2.AppointmentNotificationSettingRepository

class CalculateAppointmentNotificationsScheduleTimeDependencies(
    val appointmentRepository: AppointmentManager2,
    val appointmentNotificationSettingRepository: AppointmentNotificationSettingRepository,
    val dispatchers: ServiceProvider
)
