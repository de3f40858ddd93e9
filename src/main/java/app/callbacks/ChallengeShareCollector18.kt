package app.callbacks

import co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

class ChallengeShareCollector18(
    private val fragment: ChallengesFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val i = ChallengesFragment.DEFAULT_PAGE
        val viewModel = fragment.viewModel
        val b1 = ChallengeTextFlowAdapter(viewModel.uiStateFlow)
        val a1 = ChallengeShareHandler(fragment)
        // Pending share texts from the UI state go to ChallengeShareHandler, which opens the share
        // chooser.
        b1.collect(a1)
    }
}
