/*
 * Loads a payment request by id and, if it is still pending, logs a pay action and sets the page
 * to open in the UI state.
 */
package patientdashboard

import analytics.events.EventSource
import analytics.events.AppointmentActionEvent
import android.net.Uri
import co.torravel.mivemex.enums.PaymentRequestStatus
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.awaitSingleOrNull

internal class PayAppointmentRoutine(
  private val viewModel: PatientDashboardWidgetsViewModel,
  private val appointmentId: Long,
  private val source: EventSource,
) {
  suspend operator fun invoke() {
    // An empty result ends the routine with no log and no state change.
    val appointment = viewModel.paymentRequestRepository.loadById(appointmentId).awaitSingleOrNull() ?: return
    // Any status other than pending does nothing.
    if (appointment.paymentRequestStatus == PaymentRequestStatus.PENDING) {
      viewModel.logAppointmentAction(AppointmentActionEvent.Action.PAY, source)
      viewModel.uiState.update {
        it.copy(openPaymentRequestPage = Uri.parse(appointment.url))
      }
    }
  }
}
