/*
 * Collects the raw UI state stream, wrapping ReloadHandler in ReloadEventCollector, which receives
 * every state the stream emits.
 */
package app.callbacks

import co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment

internal class ReloadCollector(
    private val fragment: ChallengesFragment
) {
    suspend fun observe() {
        val viewModel = fragment.viewModel
        val handler = ReloadHandler<Unit>(fragment)
        viewModel.uiStateFlow.collect(ReloadEventCollector(handler))
    }
}
