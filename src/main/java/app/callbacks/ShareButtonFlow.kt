/*
 * Wraps a state flow so that collectors receive only each state's share-button flag, which
 * ShareButtonMapCollector maps out state by state.
 */
package app.callbacks

import app.challenge.ChallengesUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class ShareButtonFlow(
    private val source: StateFlow<ChallengesUiState>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(ShareButtonMapCollector(collector))
    }
}
