/*
 * Cancels one appointment by id if its payment state allows it. When the repository finds no
 * appointment, nothing happens. Otherwise it checks the payment details, waits for the patient
 * token, builds device info, and then runs the cancellation continuation.
 */
package appointment.domain

import app.appointment.manager.CancelPatientAppointmentContinuation
import cancellation.CancellationReason
import co.torravel.mivemex.enums.PaymentRequestStatus
import db.error.Failure
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext

class CancelAppointmentContinuation(
    private val useCase: CancelAppointmentUseCaseDependencies,
    private val appointmentId: Long,
    private val cancellation: CancellationReason?
) {
    open suspend fun invoke() {
        useCase.appointmentRepository.getAppointment(appointmentId)?.also { appointment ->
            val details = appointment.getDetails()
            // Cancelling goes on only with no payment request, or a pending one that has no payment
            // link yet; any other state throws Failure before any remote call.
            when {
                details == null -> true
                details.paymentRequestStatus == PaymentRequestStatus.PENDING -> details.url == null
                else -> false
            }.also { isPending ->
                if (!isPending) {
                    throw  Failure()
                }
            }

            val patientToken = useCase.paymentRepository.observePatientChanges().await()

            // Device info is built before switching dispatchers and passed on along with the
            // cancellation reason, which may be null.
            val deviceUserProperties  = useCase.analyticsTracker.buildDeviceInfo("2024.11.6")
            // The cancellation runs on the primary dispatcher taken from the appointment
            // repository, and invoke suspends until it finishes.
            withContext(useCase.appointmentRepository.dispatchers.primary) {
                val input =  CancelPatientAppointmentContinuation(
                    useCase.appointmentRepository,
                    patientToken,
                    appointmentId,
                    cancellation,
                    deviceUserProperties
                )
                input.invoke()
            }
        }
    }
}
