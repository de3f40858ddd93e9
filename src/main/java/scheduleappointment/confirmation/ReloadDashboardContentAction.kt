/*
 * Only sets emailConfirmedEvent to Event.Consumed, not a ConsumedEvent instance like the other
 * actions; nothing is reloaded here.
 */
package scheduleappointment.confirmation

import app.timer.AppointmentTimerViewModel
import app.ui.event.Event
import kotlinx.coroutines.flow.update

class ReloadDashboardContentAction(private val viewModel: AppointmentTimerViewModel) : () -> Unit {
    override fun invoke() = viewModel.uiState.update { it.copy(emailConfirmedEvent = Event.Consumed) }
}
