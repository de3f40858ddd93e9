/*
 * Marks the reload-dashboard event as handled by setting Event.Consumed in the view model's UI
 * state, and the update lambda may rerun if the state changes concurrently.
 */
package scheduleappointment.confirmation

import app.timer.ScheduleAppointmentConfirmationViewModel
import app.ui.event.Event
import kotlinx.coroutines.flow.update

internal class ReloadDashboardAction(
  private val viewModel: ScheduleAppointmentConfirmationViewModel,
) : () -> Unit {
  override fun invoke() {
    viewModel.uiStateFlow.update { currentState ->
      currentState.copy(
        processReloadDashboardContentEvent = Event.Consumed,
      )
    }
  }
}
