/*
 * Replaces processErrorEvent with a ConsumedEvent, so observers stop reacting to the last error.
 */
package co.torravel.mivemex.appointment.ui

import app.appointment.cancelreasons.CancelAppointmentReasonsViewModel
import app.ui.event.ConsumedEvent
import kotlinx.coroutines.flow.update

fun clearReasonsStateLoopAlt(viewModel: CancelAppointmentReasonsViewModel) {
    viewModel.uiState.update {
        it.copy(
            processErrorEvent = ConsumedEvent()
        )
    }
}
