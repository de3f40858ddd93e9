/*
 * Builds the list of manage actions for the next-appointment card and emits it as a single button
 * state on the view model's manage-button channel. Each option holds a callback that calls back
 * into the view model with the appointment and the action source. When neither condition holds, an
 * empty option list is still emitted.
 */
package patientdashboard

import appointment.Appointment
import co.torravel.mivemex.R
import ui.state.NextAppointmentWidgetManageButtonUiState

internal class OpenManageAppointmentsRoutine(
  private val viewModel: PatientDashboardWidgetsViewModel,
  private val includePayment: Boolean,
  private val appointment: Appointment,
  private val includePrivaVex: Boolean,
) {
  suspend operator fun invoke() {
    val options =
      buildList<NextAppointmentWidgetManageButtonUiState.Option> {
        // A pay option is added only when payment is enabled and the appointment carries a payment
        // request id.
        if (includePayment && appointment.paymentRequestId != null) {
          add(
            NextAppointmentWidgetManageButtonUiState.Option.Reschedule(R.string.patient_dashboard_widget_next_appointment_card_button_pay_now) { actionSource ->
              viewModel.payAppointment(appointment, actionSource)
            }
          )
        }
        // The cancel option depends only on this flag and not on the appointment's fields.
        if (includePrivaVex) {
          add(
            NextAppointmentWidgetManageButtonUiState.Option.Cancel { actionSource ->
              viewModel.cancelAppointment(appointment, actionSource)
            }
          )
        }
      }
    viewModel.manageAppointmentButtonEventsChannel.emit(
      NextAppointmentWidgetManageButtonUiState(options = options)
    )
  }
}
