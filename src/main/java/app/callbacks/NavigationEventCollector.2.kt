package app.callbacks

import app.challenge.ChallengesUiState
import kotlinx.coroutines.flow.FlowCollector

// Forwards the pending open-physical-activities event, skipping states without one.
internal class NavigationEventCollector<T>(
    private val downstream: FlowCollector<Unit>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A non-ChallengesUiState value throws ClassCastException; an event is forwarded on each
        // state carrying it.
        val event = (value as ChallengesUiState).openPhysicalActivities
        if (event != null) {
            downstream.emit(event)
        }
    }
}
