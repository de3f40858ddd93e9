/*
 * Navigates to the onboarding destination, then clears the onboarding event in the view model's
 * mutable UI state.
 */
package app.callbacks

import androidx.navigation.fragment.findNavController
import co.torravel.mivemex.R
import co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment
import kotlinx.coroutines.flow.update

class OpenChallengeOnboardingAction(private val fragment: ChallengesFragment) {

    suspend fun openOnboarding() {
        fragment.findNavController().navigate(R.id.challengeOnboardingFragment)
        // Consume the onboarding event so it is handled only once
        fragment.viewModel.mutableUiStateFlow.update {
            // update repeats the copy if the state changed concurrently, so fields set meanwhile
            // are kept.
            it.copy(openChallengeOnboardingEvent = null)
        }
    }
}
