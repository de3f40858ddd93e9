package app.callbacks

import kotlinx.coroutines.flow.collect
import co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment

internal class ChallengeSummaryLauncher(
    private val fragment: ChallengesFragment
) {
    /**
     * Suspends while the mapped state flow is collected, binding each value through
     * WeeklyStatsRenderer.
     */
    suspend fun observe() {
        val flow = fragment.viewModel.uiStateFlow
        val mapped = ChallengeSummaryFlow(flow)
        val binder = WeeklyStatsRenderer(fragment)
        mapped.collect(binder)
    }
}
