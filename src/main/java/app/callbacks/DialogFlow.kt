/*
 * Exposes the challenges UI state flow as a Flow of onboarding events. Each collection collects
 * the state flow and forwards only non-null onboarding events.
 */
package app.callbacks

import app.challenge.ChallengesUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import ui.event.UiEvent

class DialogFlow(private val flow: StateFlow<ChallengesUiState>) : Flow<UiEvent<Unit>> {

    override suspend fun collect(collector: FlowCollector<UiEvent<Unit>>) {
        flow.collect(DialogFilterCollector(collector))
    }

    private class DialogFilterCollector(private val collector: FlowCollector<UiEvent<Unit>>) : FlowCollector<ChallengesUiState> {
        override suspend fun emit(value: ChallengesUiState) {
            // States without an event are skipped. Because a StateFlow never completes, collecting
            // this flow suspends until cancelled. A new collector is immediately given any event
            // still held in the current state.
            value.openChallengeOnboardingEvent?.let {
                collector.emit(it)
            }
        }
    }
}
