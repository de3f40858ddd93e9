/*
 * Exposes the UI state as a flow of challengesEnabled flags by wrapping each caller's collector in
 * a MappedVisibilityCollector.
 */
package app.callbacks

import app.challenge.ChallengesUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class MappedVisibilityFlow(
    private val source: StateFlow<ChallengesUiState>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        val mapping = MappedVisibilityCollector(collector)
        // A StateFlow never completes, so this suspends until the collecting coroutine is
        // cancelled.
        source.collect(mapping)
    }
}
