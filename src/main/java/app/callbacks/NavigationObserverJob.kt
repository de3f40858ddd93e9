/*
 * Navigates to a challenge's details screen when the UI state carries a details event, gated by a
 * flag on the fragment. observeNavigation collects the state, unwraps the event's value and drops
 * nulls. NavigateToChallengeAction navigates only when openChallengeDetailsInProgress is true.
 */
package app.callbacks

import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.collect
import app.challenge.ChallengesUiState
import co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

class NavigationObserverJob(private val fragment: ChallengesFragment) {

    suspend fun observeNavigation() {
        fragment.viewModel.uiStateFlow
            .filterNavigation()
            .collect(NavigateToChallengeAction(fragment)::navigate)
    }

    private fun Flow<ChallengesUiState>.filterNavigation(): Flow<ChallengesUiState.OpenChallengeDetailsEvent> =
        mapNotNull { it.openChallengeDetailsEvent?.value }

    private class NavigateToChallengeAction(private val fragment: ChallengesFragment) {
        suspend fun navigate(navigationEvent: ChallengesUiState.OpenChallengeDetailsEvent) {
            // The flag is cleared before navigating. Further emissions of the same event then do
            // nothing until the fragment sets it to true again.
            if (fragment.openChallengeDetailsInProgress) {
                fragment.openChallengeDetailsInProgress = false

                fragment.findNavController()
                    .navigate(
                        ToChallengeDetailsAction(
                            navigationEvent.challengeId,
                            navigationEvent.challengeName,
                            navigationEvent.challengeType
                        )
                    )
            }
        }
    }
}
