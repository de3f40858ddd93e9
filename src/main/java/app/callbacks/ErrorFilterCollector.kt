/*
 * Forwards only the error event of each challenge details state to a downstream collector,
 * dropping states that have none.
 */
package app.callbacks

import app.challenge.ChallengeDetailsUiState
import kotlinx.coroutines.flow.FlowCollector
import ui.event.UiEvent

class ErrorFilterCollector(private val downstream: FlowCollector<UiEvent<Throwable>>) :
    FlowCollector<ChallengeDetailsUiState> {
    override suspend fun emit(value: ChallengeDetailsUiState) {
        value.errorEvent?.let { downstream.emit(it) }
    }
}
