/*
 * Wraps one EmailState value, with data-class equality and copy.
 */
package app.consent.ui3

import ui.state.UiState.AppointmentsUiState.AppointmentContent.PendingAppointment.ConfirmationStatus.Expired.EmailState

data class Expired(
    val emailState: EmailState
)
