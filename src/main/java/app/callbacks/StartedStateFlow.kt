/*
 * Exposes the source state flow as a plain Flow that passes on, through StartedStateCollector,
 * only the states that are no longer starting.
 */
package app.callbacks

import app.challenge.ChallengesUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class StartedStateFlow(
    private val source: StateFlow<ChallengesUiState>
) : Flow<ChallengesUiState> {
    override suspend fun collect(collector: FlowCollector<ChallengesUiState>) {
        source.collect(StartedStateCollector(collector))
    }
}
