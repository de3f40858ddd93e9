/*
 * Adapts the challenges UI state flow into a flow of skip-ticket dialog events by filtering each
 * state through SkipTicketDialogEventCollector.
 */
package app.callbacks

import app.challenge.ButtonAction
import app.challenge.ChallengesUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ui.event.UiEvent
import kotlinx.coroutines.flow.StateFlow

/**
 * Emits only each state's non-null skipTicketDialogModalNavigationEvent. States without one emit
 * nothing.
 */
class SkipTicketDialogEventFlow(
    private val source: StateFlow<ChallengesUiState>
) : Flow<UiEvent<ButtonAction>> {
    override suspend fun collect(collector: FlowCollector<UiEvent<ButtonAction>>) {
        val eventCollector = SkipTicketDialogEventCollector(collector)
        // Because source is a StateFlow, this collect never completes on its own and suspends
        // until the caller's coroutine is cancelled.
        source.collect(eventCollector)
    }
}
