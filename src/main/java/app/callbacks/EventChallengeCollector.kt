/*
 * Wraps the view model's UI state flow in a ChallengeItemFlowAdapter and collects it into a
 * ChallengeCardBinder for this fragment.
 */
package app.callbacks

import co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment

suspend fun EventChallengeCollector(fragment: ChallengesFragment) {
    val viewModel = fragment.viewModel
    val challengeItemFlow = ChallengeItemFlowAdapter(viewModel.uiStateFlow)
    challengeItemFlow.collect(ChallengeCardBinder(fragment))
}
