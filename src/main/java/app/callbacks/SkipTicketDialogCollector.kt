package app.callbacks

import co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment
import kotlinx.coroutines.flow.update

suspend fun SkipTicketDialogCollector(fragment: ChallengesFragment) {
    val viewModel = fragment.viewModel
    val skipTicketDialogEvents = SkipTicketDialogEventFlow(viewModel.uiStateFlow)
    skipTicketDialogEvents.collect { event ->
        // Clear the one-shot event before handling it
        viewModel.mutableUiStateFlow.update { it.copy(skipTicketDialogModalNavigationEvent = null) }
        // Once cleared, states without the event are dropped by SkipTicketDialogEventCollector.
        fragment.handleAction(event.value)
    }
}
