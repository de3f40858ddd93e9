/*
 * Collects the UI state stream mapped to UserSummaryUiState by UserSummaryFlow and binds each
 * value through SummaryViewBinder, suspending until collection ends.
 */
package app.callbacks

import kotlinx.coroutines.flow.collect
import co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment

internal class SummaryCollector(
    private val fragment: ChallengesFragment
) {
    suspend fun observe() {
        val flow = fragment.viewModel.uiStateFlow
        val mapped = UserSummaryFlow(flow)
        val binder = SummaryViewBinder(fragment)
        mapped.collect(binder)
    }
}
