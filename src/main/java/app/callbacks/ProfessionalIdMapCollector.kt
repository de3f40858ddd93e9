/*
 * Reads openSyvaZaEvent from each state, so one source emission gives zero or one downstream
 * emission, never more.
 */
package app.callbacks

import app.challenge.ChallengesUiState
import kotlinx.coroutines.flow.FlowCollector
import ui.event.UiEvent

class ProfessionalIdMapCollector(
    private val collector: FlowCollector<UiEvent<Long>>,
) : FlowCollector<ChallengesUiState> {
    // Forwards only states that carry a pending event.
    override suspend fun emit(value: ChallengesUiState) {
        val event = value.openSyvaZaEvent
        if (event != null) {
            collector.emit(event)
        }
    }
}
