/*
 * Marks the pending navigation event as handled by writing a fresh ConsumedEvent into the view
 * model's UI state, keeping every other field through copy.
 */
package scheduleappointment.confirmation

import app.timer.ScheduleAppointmentConfirmationViewModel
import app.ui.event.ConsumedEvent
import kotlinx.coroutines.flow.update

internal class ClearNavigationAction(
  private val viewModel: ScheduleAppointmentConfirmationViewModel,
) : () -> Unit {
  override fun invoke() {
    viewModel.uiStateFlow.update { currentState ->
      currentState.copy(processNavigationEvent = ConsumedEvent())
    }
  }
}
