/*
 * Navigates to the ticket challenge modal for each pending ticket-button event. It first clears
 * the event in the mutable UI state, then builds a ToTicketChallengeModalDialogAction from the
 * event's payload and passes it to popBackStackTo on the fragment's navigation controller.
 */
package app.callbacks

import co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment
import kotlinx.coroutines.flow.update
import androidx.navigation.fragment.findNavController
import navigation.ext.popBackStackTo

suspend fun TicketButtonNavigationCollector(fragment: ChallengesFragment) {
    val viewModel = fragment.viewModel
    val navigationFlow = NavigationEventFlow(viewModel.uiStateFlow)
    navigationFlow.collect { event ->
        // Clear the one-shot event before navigating
        viewModel.mutableUiStateFlow.update { it.copy(openTicketButtonActionNavigationEvent = null) }
        // findNavController throws an IllegalStateException if the fragment is not hosted by a
        // navigation controller.
        val navigationManager = fragment.findNavController()
        val payload = event.value
        val action = ToTicketChallengeModalDialogAction(
            title = payload.title,
            modalTypeId = payload.ticketButtonAction.id,
            modalTickets = payload.tickets
        )
        navigationManager.popBackStackTo(action)
    }
}
