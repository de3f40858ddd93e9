/*
 * Turns the UI state flow into a flow of pending ticket-button navigation events. Each collector
 * is wrapped in a NavigationEventCollector, which drops states whose event is null, and collection
 * suspends until cancelled.
 */
package app.callbacks

import app.challenge.ChallengesUiState
import app.challenge.ChallengesUiState.TicketButtonActionEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ui.event.UiEvent
import kotlinx.coroutines.flow.StateFlow

class NavigationEventFlow(
    private val source: StateFlow<ChallengesUiState>
) : Flow<UiEvent<TicketButtonActionEvent>> {
    override suspend fun collect(collector: FlowCollector<UiEvent<TicketButtonActionEvent>>) {
        val eventCollector = NavigationEventCollector(collector)
        source.collect(eventCollector)
    }
}
