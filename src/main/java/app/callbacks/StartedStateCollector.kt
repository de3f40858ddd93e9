/*
 * Filters UI states before they reach the downstream collector. Each state passes on unchanged
 * once its starting flag is false.
 */
package app.callbacks

import app.challenge.ChallengesUiState
import kotlinx.coroutines.flow.FlowCollector

class StartedStateCollector(
    private val collector: FlowCollector<ChallengesUiState>
) : FlowCollector<ChallengesUiState> {
    override suspend fun emit(value: ChallengesUiState) {
        // States that are still starting are skipped.
        if (value.starting.not())
            collector.emit(value)
    }
}
