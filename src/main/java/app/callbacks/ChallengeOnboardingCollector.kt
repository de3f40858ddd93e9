package app.callbacks

import co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

class ChallengeOnboardingCollector(
    private val fragment: ChallengesFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        val onboardingEvents = DialogFlow(viewModel.uiStateFlow)
        val onboardingAction = OpenChallengeOnboardingAction(fragment)
        // Every value DialogFlow derives from the view model's UI state is handed to
        // OpenChallengeOnboardingAction.
        onboardingEvents.collect { onboardingAction.openOnboarding() }
    }
}
