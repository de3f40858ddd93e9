/*
 * Turns a stream of ChallengesUiState into a Unit stream by emitting each state's
 * navigateToConversations value to the downstream collector.
 */
package app.callbacks

import app.challenge.ChallengesUiState
import kotlinx.coroutines.flow.FlowCollector

// Forwards the pending open-conversations event, skipping states without one.
internal class ReloadEventCollector(
    private val downstream: FlowCollector<Unit>
) : FlowCollector<ChallengesUiState> {

    override suspend fun emit(value: ChallengesUiState) {
        // The field is read once into a local, so the null check and the emit see the same value.
        val event = value.navigateToConversations
        if (event != null) {
            downstream.emit(event)
        }
    }
}
