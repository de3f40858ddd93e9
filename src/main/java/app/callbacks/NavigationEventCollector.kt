package app.callbacks

import app.challenge.ChallengesUiState
import app.challenge.ChallengesUiState.TicketButtonActionEvent
import kotlinx.coroutines.flow.FlowCollector
import ui.event.UiEvent

class NavigationEventCollector(
    private val downstream: FlowCollector<UiEvent<TicketButtonActionEvent>>
) : FlowCollector<ChallengesUiState> {
    override suspend fun emit(value: ChallengesUiState) {
        val event = value.openTicketButtonActionNavigationEvent
        // A null value means no pending event, so states after TicketButtonNavigationCollector clears it
        // emit nothing.
        if (event != null) {
            downstream.emit(event)
        }
    }
}

// Forwards the pending open-physical-activities event, skipping states without one.
internal class OpenPhysicalActivitiesCollector<T>(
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
