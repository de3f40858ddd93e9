package app.callbacks

import kotlinx.coroutines.flow.collect
import co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment

/** Collects the share-button flag of the UI state into [InviteMenuVisibilityUpdater]. */
class ShareButtonObserver(private val fragment: ChallengesFragment) {

    /**
     * fragment.viewModel is read when this is called, so the view model must already be available.
     */
    suspend fun observe() {
        fragment.viewModel.uiStateFlow
            .let(::ShareButtonFlow)
            .collect { InviteMenuVisibilityUpdater(fragment, it) }
    }
}
