/*
 * A cold Flow that, on each collect, subscribes to the ViewModel's StateFlow and re-emits each
 * state's ticketChallenge through TicketChallengeMapCollector. Because a StateFlow never
 * completes, collect suspends until the collecting coroutine is cancelled.
 */
package app.callbacks

import app.challenge.ChallengesUiState
import app.challenge.TicketChallengeUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class TicketChallengeFlow(private val upstream: StateFlow<ChallengesUiState>) : Flow<TicketChallengeUiState?> {
    override suspend fun collect(collector: FlowCollector<TicketChallengeUiState?>) {
        upstream.collect(TicketChallengeMapCollector(collector))
    }
}
