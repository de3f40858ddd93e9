package appointmentactions

import appointment.domain.ConfirmAppointmentContinuation
import appointment.domain.ConfirmAppointmentUseCaseDependencies

/**
 * Confirms a scheduled appointment of the current patient; source names the screen it came from.
 */
class ConfirmAppointmentUseCase(private val dependencies: ConfirmAppointmentUseCaseDependencies) {
    suspend operator fun invoke(appointmentId: Long, source: String) {
        ConfirmAppointmentContinuation(dependencies, appointmentId, source).invoke()
    }
}
