/*
 * Adapters that project each upstream ChallengesUiState onto one part of it before handing it to a
 * downstream collector. Every value is cast to ChallengesUiState, so any other type throws
 * ClassCastException.
 */
package app.callbacks

import app.challenge.ChallengesUiState
import app.challenge.TicketChallengeUiState
import kotlinx.coroutines.flow.FlowCollector
import app.challenge.UserSummaryUiState

class TicketChallengeMapCollector<T>(private val collector: FlowCollector<TicketChallengeUiState?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The mapped value is emitted even when it is null or equal to the previous one, so the
        // downstream sees one emission per upstream state.
        val mapped = (value as ChallengesUiState).ticketChallenge
        collector.emit(mapped)
    }
}

// Forwards the user summary of each state, skipping states without one.
internal class UserSummaryCollector<T>(
    private val downstream: FlowCollector<UserSummaryUiState>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val summary = (value as ChallengesUiState).userSummary
        if (summary != null) {
            downstream.emit(summary)
        }
    }
}
