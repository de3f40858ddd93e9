package app.callbacks

import app.challenge.ChallengesUiState
import app.challenge.UserSummaryUiState
import kotlinx.coroutines.flow.FlowCollector

// Forwards the user summary of each state, skipping states without one.
internal class MappingCollector<T>(
    private val downstream: FlowCollector<UserSummaryUiState>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // T is unchecked, so a value that is not a ChallengesUiState throws ClassCastException
        // here.
        val summary = (value as ChallengesUiState).userSummary
        if (summary != null) {
            downstream.emit(summary)
        }
    }
}
