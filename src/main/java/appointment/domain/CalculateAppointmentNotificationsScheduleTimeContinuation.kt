/*
 * Loads the scheduled appointments from the repository in its dependencies and returns them
 * unchanged, as a suspending call.
 */
package appointment.domain

import appointment.Appointment

class CalculateAppointmentNotificationsScheduleTimeContinuation(
    private val dependencies: CalculateAppointmentNotificationsScheduleTimeDependencies
) {
    open suspend fun invoke(): List<Appointment> {
        return dependencies.appointmentRepository.getScheduledAppointments()
    }
}
