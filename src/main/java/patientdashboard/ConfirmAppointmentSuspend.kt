/*
 * Confirms an appointment from the patient home screen. If the appointment's payment request is
 * still pending, it sends the user to payment first.
 */
package patientdashboard

import analytics.events.EventSource
import androidx.lifecycle.viewModelScope
import co.torravel.mivemex.enums.PaymentRequestStatus
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitSingleOrNull

suspend fun PatientDashboardWidgetsViewModel.confirmAppointmentSuspend(appointmentId: Long) {
    // Returns silently when the repository has no appointment for this id; the fetched value is
    // not used after this check.
    val nutritionistProfile = appointmentsRepository.getAppointment(appointmentId) ?: return

    val userPlan = paymentRequestRepository.loadById(appointmentId).awaitSingleOrNull()

    // A missing payment request, or any status other than PENDING, goes to direct confirmation
    // instead.
    if (userPlan?.paymentRequestStatus == PaymentRequestStatus.PENDING) {
        // The payment routine is launched on the IO dispatcher in viewModelScope, so this function
        // returns before payment finishes.
        viewModelScope.launch(dispatchers.io()) {
            PayAppointmentRoutine(
                viewModel = this@confirmAppointmentSuspend,
                appointmentId = appointmentId,
                source = EventSource.PATIENT_HOME
            ).invoke()
        }
    } else {
        confirmAppointment(appointmentId, EventSource.PATIENT_HOME)
    }
}
