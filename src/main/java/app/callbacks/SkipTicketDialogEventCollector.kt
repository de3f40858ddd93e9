/*
 * Forwards the skip-ticket dialog event from each UI state to the downstream collector, dropping
 * states where the event is null, such as after it is cleared.
 */
package app.callbacks

import app.challenge.ButtonAction
import app.challenge.ChallengesUiState
import kotlinx.coroutines.flow.FlowCollector
import ui.event.UiEvent

class SkipTicketDialogEventCollector(
    private val downstream: FlowCollector<UiEvent<ButtonAction>>
) : FlowCollector<ChallengesUiState> {
    override suspend fun emit(value: ChallengesUiState) {
        val event = value.skipTicketDialogModalNavigationEvent
        if (event != null) {
            downstream.emit(event)
        }
    }
}
