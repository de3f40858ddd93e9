/*
 * Feeds the share texts that ChallengeTextFlowAdapter pulls from the view model's uiStateFlow into
 * ChallengeShareHandler, and returns only when that flow completes or the coroutine is cancelled.
 */
package app.callbacks

import co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

class ChallengeShareCollector(
    private val fragment: ChallengesFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        val shareTexts = ChallengeTextFlowAdapter(viewModel.uiStateFlow)
        val shareHandler = ChallengeShareHandler(fragment)
        shareTexts.collect(shareHandler)
    }
}
