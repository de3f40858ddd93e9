package app.callbacks

import co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

class ChallengeFlowCollector16(
    private val fragment: ChallengesFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val i = ChallengesFragment.DEFAULT_PAGE
        val viewModel = fragment.viewModel
        val b1 = DialogFlow(viewModel.uiStateFlow)
        val a1 = ClearFilterAction(fragment)
        // Every value DialogFlow derives from the view model's UI state is handed to
        // ClearFilterAction.
        b1.collect { a1.clearFilter() }
    }
}
