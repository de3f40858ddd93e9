/*
 * Maps each UI state to its challengesEnabled flag and emits only that boolean to the wrapped
 * collector.
 */
package app.callbacks

import app.challenge.ChallengesUiState
import kotlinx.coroutines.flow.FlowCollector

class MappedVisibilityCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<ChallengesUiState> {
    override suspend fun emit(value: ChallengesUiState) {
        downstream.emit(value.challengesEnabled)
    }
}
