/*
 * Saves the id of the local current event community challenge to preferences. When no such
 * challenge exists, nothing is written and any earlier id stays.
 */
package challenge.usecase

import app.preferences.edit
import app.challenge.manager.ChallengeRepository
import app.di2.ServiceProvider
import app.preferences.PreferencesStore
import kotlinx.coroutines.withContext

class TrackCurrentEventChallengeUseCase(
    private val preferences: PreferencesStore,
    private val repository: ChallengeRepository,
    private val clock: ServiceProvider
) {
    suspend fun track() {
        val currentChallenge = repository.getLocalCurrentEventCommunityChallenge() ?: return
        // The lookup runs on the caller's context; only the write moves to primary.
        withContext(clock.primary) {
            preferences.edit {
                putLong("current_event_challenge_id", currentChallenge.challengeId)
            }
        }
    }
}
