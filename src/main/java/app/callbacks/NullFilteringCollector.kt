package app.callbacks

import app.challenge.ChallengesUiState
import kotlinx.coroutines.flow.FlowCollector

// Forwards only the states that carry a pending navigation event.
class NullFilteringCollector<T : Any?>(
    private val delegate: FlowCollector<Unit>
) : FlowCollector<ChallengesUiState> {
    /**
     * A state whose navigateToConversations is null is dropped, so the delegate only ever receives
     * non-null values.
     */
    override suspend fun emit(value: ChallengesUiState) {
        value.navigateToConversations?.let { delegate.emit(it) }
    }
}
