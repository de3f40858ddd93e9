/*
 * Events for cancelling an appointment: choosing a reason, or confirming the cancellation.
 */
package cancelevent

import app.cancelappointment.CancelAppointmentReasonsUiState

sealed class CancelEvent {
  data class OnReasonSelected(val reason: CancelAppointmentReasonsUiState.CancelReason) : CancelEvent()

  data object OnCancelAppointment : CancelEvent()
}
