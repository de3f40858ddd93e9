package app.callbacks

import co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

class ChallengeIdCollector17(
    private val fragment: ChallengesFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val i1 = ChallengesFragment.DEFAULT_PAGE
        val viewModel = fragment.viewModel
        val b1 = ChallengeIdFlowAdapter(viewModel.uiStateFlow)
        val a1 = ChallengeNavigationHandler(fragment)
        // Pending professional-information events go to ChallengeNavigationHandler, which acts
        // only while the fragment flag is set.
        b1.collect(a1)
    }
}
