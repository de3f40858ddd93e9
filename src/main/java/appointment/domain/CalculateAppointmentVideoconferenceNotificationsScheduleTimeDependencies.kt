package appointment.domain

import app.appointment.manager.AppointmentManager2
import app.di2.ServiceProvider

class CalculateAppointmentVideoconferenceNotificationsScheduleTimeDependencies(
    val appointmentRepository: AppointmentManager2,
    val dispatchers: ServiceProvider
)
