package app.callbacks

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChallengeVisibilityFlow(
    private val source: StartedStateFlow
) : Flow<Boolean> {
    /**
     * Only a StartedStateFlow is accepted, so starting states never reach this mapping.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(ChallengeVisibilityMapCollector(collector))
    }
}
