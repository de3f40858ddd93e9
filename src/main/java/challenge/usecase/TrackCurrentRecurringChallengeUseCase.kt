package challenge.usecase

import app.preferences.edit
import app.di2.ServiceProvider
import app.preferences.PreferencesStore
import kotlinx.coroutines.withContext

internal class TrackCurrentRecurringChallengeUseCase(
    private val preferences: PreferencesStore,
    private val repository: MealPlanManager,
    private val clock: ServiceProvider
) {
    suspend fun track() {
        // If there is no current recurring challenge, the stored id stays unchanged.
        val currentChallenge = repository.getCurrentRecurringChallenge() ?: return
        // The preference write runs on the coroutine context returned by clock().
        withContext(clock()) {
            preferences.edit {
                putLong(
                    "current_weekly_recurring_challenge_id",
                    currentChallenge.challengeId
                )
            }
        }
    }
}
