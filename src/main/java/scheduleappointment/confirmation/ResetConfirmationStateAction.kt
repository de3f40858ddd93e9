package scheduleappointment.confirmation

import app.timer.ScheduleAppointmentConfirmationViewModel
import app.ui.event.ConsumedEvent
import kotlinx.coroutines.flow.update

class ResetConfirmationStateAction(private val viewModel: ScheduleAppointmentConfirmationViewModel) : () -> Unit {
    /**
     * Only processErrorEvent is reset (the screen's error effect calls this once it has handled
     * the error); copy keeps every other field as it was.
     */
    override fun invoke() = viewModel.uiState.update {
        it.copy(
            processErrorEvent = ConsumedEvent()
        )
    }
}
