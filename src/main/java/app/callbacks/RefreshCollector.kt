/*
 * Collects the UI state stream reduced to its isRefreshing flag by RefreshFlow and passes each
 * Boolean to RefreshStateBinder, suspending until collection ends.
 */
package app.callbacks

import kotlinx.coroutines.flow.collect
import co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment

internal class RefreshCollector(
    private val fragment: ChallengesFragment
) {
    suspend fun observe() {
        val flow = fragment.viewModel.uiStateFlow
        val mapped = RefreshFlow(flow)
        val binder = RefreshStateBinder(fragment)
        mapped.collect(binder)
    }
}
