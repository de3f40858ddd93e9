/*
 * Records that challenge onboarding was shown by storing version 1; repeated calls rewrite the
 * same value.
 */
package challenge.usecase

import app.preferences.edit

internal class TrackChallengeOnboardingDisplayedAction(
    private val useCase: CanShowChallengeOnboardingUseCase
) {
    suspend operator fun invoke() {
        useCase.preferences.edit {
            putInt(
                "key_patient_challenge_on_boarding_version",
                1
            )
        }
    }
}
