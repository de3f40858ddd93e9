package app.callbacks

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChallengeMapFlow(
    private val source: ChallengeFilterFlow
) : Flow<Boolean> {
    /**
     * Only a ChallengeFilterFlow is accepted, so starting states never reach this mapping.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(ChallengeMapCollector(collector))
    }
}
