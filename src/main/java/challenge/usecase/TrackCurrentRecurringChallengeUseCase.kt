/*
 * Saves the id of the current recurring challenge, taken from ChallengeManagerImpl, under the
 * weekly recurring key. When there is no current challenge, nothing is written and the previous id
 * remains.
 */
package challenge.usecase

import app.challenge.manager.ChallengeManagerImpl
import app.preferences.edit
import app.di2.ServiceProvider
import app.preferences.PreferencesStore
import kotlinx.coroutines.withContext

class TrackCurrentRecurringChallengeUseCase(
    private val preferences: PreferencesStore,
    private val repository: ChallengeManagerImpl,
    private val clock: ServiceProvider
) {
    /**
     * Unlike the event tracker, this lookup goes through the concrete manager rather than
     * ChallengeRepository.
     */
    suspend fun track() {
        val currentChallenge = repository.getCurrentRecurringChallenge() ?: return
        // The preference write runs on the clock's primary dispatcher.
        withContext(clock.primary) {
            preferences.edit {
                putLong(
                    "current_weekly_recurring_challenge_id",
                    currentChallenge.challengeId
                )
            }
        }
    }
}
