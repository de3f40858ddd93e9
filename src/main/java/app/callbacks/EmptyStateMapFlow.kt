package app.callbacks

import app.challenge.ChallengesUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import yi.Y_2

class EmptyStateMapFlow(
    private val source: Y_2<ChallengesUiState>
) : Flow<Boolean> {
    /**
     * Each call to collect starts its own collection of source; nothing is shared between
     * collectors.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(EmptyStateMapCollector(collector))
    }
}
