package challengeui

import app.challenge.ChallengePager
import ui.event.UiEvent

/**
 * The challenges onboarding dialog's state: its pages, the page shown, and the event that ends the dialog.
 */
data class ChallengeOnboardingUiState(
    val steps: List<ChallengePager.Item> = emptyList(),
    val currentStepIndex: Int = 0,
    val event: UiEvent<Unit>? = null,
)
