/*
 * Confirms one appointment for the current patient on the primary dispatcher. Only after that call
 * returns does it log an appointment_confirm analytics event tagged with the given source.
 */
package appointment.domain

import app.appointment.manager.ConfirmPatientAppointmentContinuation
import co.torravel.mivemex.analytics.data.EventPropertiesWithoutValue
import kotlinx.coroutines.rx3.awaitSingleOrNull
import kotlinx.coroutines.withContext

class ConfirmAppointmentContinuation(
    private val useCase: ConfirmAppointmentUseCaseDependencies,
    private val appointmentId: Long,
    private val source: String
) {
    open suspend fun invoke() {
        // If the remote patient fetch completes empty, invoke returns at once: nothing is
        // confirmed and no event is logged.
        val patientToken = useCase.paymentRepository.fetchRemotePatient().awaitSingleOrNull()
            ?: return run { }

        withContext(useCase.appointmentRepository.dispatchers.primary) {
            ConfirmPatientAppointmentContinuation(
                useCase.appointmentRepository,
                patientToken,
                appointmentId
            ).invoke()
        }

        useCase.analyticsTracker.logEvent("appointment_confirm", EventPropertiesWithoutValue("appointments", source= source))
    }
}
