/*
 * Forwards only the refresh event of each challenge details state downstream, dropping states
 * whose refreshEvent is null.
 */
package app.callbacks

import app.challenge.ChallengeDetailsUiState
import kotlinx.coroutines.flow.FlowCollector
import ui.event.UiEvent

class ValueFilterCollector(private val downstream: FlowCollector<UiEvent<Unit>>) :
    FlowCollector<ChallengeDetailsUiState> {
    override suspend fun emit(value: ChallengeDetailsUiState) {
        value.refreshEvent?.let { downstream.emit(it) }
    }
}
