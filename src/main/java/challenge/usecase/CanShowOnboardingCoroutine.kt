/*
 * Decides whether challenge onboarding may show: only for users who have not reached onboarding
 * version 1 and who can sync challenges.
 */
package challenge.usecase

class CanShowOnboardingCoroutine(private val useCase: CanShowChallengeOnboardingUseCase) {
    suspend operator fun invoke(): Boolean {
        val preferences = useCase.preferences
        // A missing key reads as 0, which counts as not yet seen.
        val userAlreadyHaveSeen =
            preferences.getInt("key_patient_challenge_on_boarding_version", 0) >= 1

        return when {
            userAlreadyHaveSeen -> false
            else -> useCase.canSyncChallenges.canSyncChallenges()
        }
    }
}
