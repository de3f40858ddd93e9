package app.callbacks

import app.challenge.ChallengesUiState
import app.challenge.TicketChallengeUiState
import kotlinx.coroutines.flow.FlowCollector

class MappingCollector<T>(private val collector: FlowCollector<TicketChallengeUiState?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast assumes every value is a ChallengesUiState; anything else throws
        // ClassCastException.
        val mapped = (value as ChallengesUiState).ticketChallenge
        collector.emit(mapped)
    }
}
