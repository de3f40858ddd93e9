package app.callbacks

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment

/**
 * Shows the challenges content when challenges are enabled and a star challenge is present,
 * and the empty view otherwise.
 */
class ChallengeVisibilityObserver(private val fragment: ChallengesFragment) {
    suspend fun observe() {
        // Filtering comes before mapping, so starting states never change visibility; keep this
        // order.
        fragment.viewModel.uiStateFlow
            .let(::StartedStateFlow)
            .let(::ChallengeVisibilityFlow)
            .distinctUntilChanged()
            .collect(ChallengeVisibilityUpdater(fragment))
    }
}
