package scheduleappointment.confirmation

import app.timer.ScheduleAppointmentConfirmationViewModel
import app.ui.event.ConsumedEvent
import kotlinx.coroutines.flow.update

class ResetConfirmationStateAction(private val viewModel: ScheduleAppointmentConfirmationViewModel) : () -> Unit {
    /**
     * Only processReloadDashboardContentEvent is reset; copy keeps every other field as it was.
     */
    override fun invoke() = viewModel.uiState.update {
        it.copy(
            processReloadDashboardContentEvent = ConsumedEvent()
        )
    }
}
