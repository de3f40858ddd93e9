package appointmentactions

import appointment.domain.CancelAppointmentContinuation
import appointment.domain.CancelAppointmentUseCaseDependencies
import cancellation.CancellationReason

/**
 * Cancels an appointment of the current patient, with the reason when one was picked.
 */
class CancelAppointmentUseCase(private val dependencies: CancelAppointmentUseCaseDependencies) {
    suspend operator fun invoke(appointmentId: Long, cancellation: CancellationReason? = null) {
        CancelAppointmentContinuation(dependencies, appointmentId, cancellation).invoke()
    }
}
