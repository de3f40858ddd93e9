/*
 * Replaces errorEvent in uiState with a new ConsumedEvent; copy leaves every other field
 * unchanged.
 */
package scheduleappointment.confirmation

import app.timer.AppointmentTimerViewModel
import app.ui.event.ConsumedEvent
import kotlinx.coroutines.flow.update

class ConsumeErrorEventAction(private val viewModel: AppointmentTimerViewModel) : () -> Unit {
    override fun invoke() = viewModel.uiState.update { it.copy(errorEvent = ConsumedEvent()) }
}
