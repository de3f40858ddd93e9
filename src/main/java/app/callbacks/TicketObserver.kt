/*
 * Starts the ticket footer's rendering loop; observe suspends for as long as the caller's
 * coroutine keeps collecting.
 */
package app.callbacks

import co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment
import kotlinx.coroutines.flow.collectLatest

class TicketObserver(private val fragment: ChallengesFragment) {
    suspend fun observe() {
        TicketChallengeFlow(fragment.viewModel.uiStateFlow)
            .collectLatest(TicketStateCollector(fragment))
    }
}
