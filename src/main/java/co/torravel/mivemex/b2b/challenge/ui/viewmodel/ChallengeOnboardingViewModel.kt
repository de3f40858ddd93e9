package co.torravel.mivemex.b2b.challenge.ui.viewmodel

import analytics.events.ClickCloseOnboarding
import analytics.events2.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import app.challenge.ChallengePager
import challenge.usecase.CanShowChallengeOnboardingUseCase
import challenge.usecase.TrackChallengeOnboardingDisplayedAction
import challengeui.ChallengeOnboardingUiState
import co.torravel.mivemex.R
import co.torravel.mivemex.base.BaseViewModel
import java.time.LocalDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ChallengeOnboardingViewModel(
    val onboardingRepository: CanShowChallengeOnboardingUseCase,
    val mivemexAnalytics: AnalyticsTracker
) : BaseViewModel() {

    /** Its pages: the first commit's three challenge tutorials (joining, the event challenges, earning stars). */
    val onboardingState = MutableStateFlow(ChallengeOnboardingUiState(steps = listOf(
        ChallengePager.Item(R.drawable.tutorials_join),
        ChallengePager.Item(R.drawable.tutorials_event),
        ChallengePager.Item(R.drawable.tutorials_earn_star)
    )))
    /**
     * Read-only view for observers; writes go through onboardingState.
     */
    val onboardingStateFlow = onboardingState.asStateFlow()

    fun getCurrentStep() = onboardingState.value.currentStepIndex

    fun goToStep(step: Int) = onboardingState.update { it.copy(currentStepIndex = step) }

    // The pager settled on a page (swiped or moved by goToStep).
    fun onStepSelected(position: Int) = goToStep(position)

    // Stores the onboarding as seen, so the challenges screen no longer opens it.
    fun trackOnboardingDisplayed() {
        viewModelScope.launch { TrackChallengeOnboardingDisplayedAction(onboardingRepository)() }
    }

    fun logCloseOnboarding(time: LocalDateTime) =
        mivemexAnalytics.trackWithDefaults(ClickCloseOnboarding(getCurrentStep()), time)
}
