/*
 * Forwards the share-button flag of each incoming UI state to the downstream collector, unchanged.
 */
package app.callbacks

import app.challenge.ChallengesUiState
import kotlinx.coroutines.flow.FlowCollector

class ShareButtonMapCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<ChallengesUiState> {
    override suspend fun emit(value: ChallengesUiState) {
        collector.emit(value.showShareButton)
    }
}
