package co.torravel.mivemex.b2b.challenge.ui.viewmodel

import analytics.events2.AnalyticsTracker
import challengeui.ChallengeOnboardingUiState
import challengeusecase.ChallengeOnboardingRepository
import co.torravel.mivemex.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ChallengeOnboardingViewModel(
    val onboardingRepository: ChallengeOnboardingRepository,
    val mivemexAnalytics: AnalyticsTracker
) : BaseViewModel() {

    val onboardingState = MutableStateFlow(ChallengeOnboardingUiState())
    /**
     * Read-only view for observers; writes go through onboardingState.
     */
    val onboardingStateFlow = onboardingState.asStateFlow()
}
