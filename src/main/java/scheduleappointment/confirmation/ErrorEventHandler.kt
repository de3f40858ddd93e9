/*
 * Adapts the confirmation error state into a suspending action by passing only its throwable to
 * the onError callback given by the screen.
 */
package scheduleappointment.confirmation

import co.torravel.mivemex.scheduleappointment.ui.state.ScheduleAppointmentConfirmationUiState

internal class ErrorEventHandler(
  private val onError: (Throwable) -> Unit,
) : suspend (ScheduleAppointmentConfirmationUiState.ScheduleAppointmentError) -> Unit {
  override suspend fun invoke(event: ScheduleAppointmentConfirmationUiState.ScheduleAppointmentError) {
    onError(event.throwable)
  }
}
