/*
 * Holds the preferences store and challenge sync check that the onboarding coroutine reads.
 */
package challenge.usecase

import app.di2.ServiceProvider
import app.preferences.PreferencesStore

class CanShowChallengeOnboardingUseCase(
    val preferences: PreferencesStore,
    val canSyncChallenges: CanSyncChallengesUseCase,
    val dispatchers: ServiceProvider,
)
