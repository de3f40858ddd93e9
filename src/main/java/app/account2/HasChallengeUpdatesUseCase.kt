/*
 * Holds the stores and sources behind the challenge-update check, and compares the current
 * challenge ids with the ids last stored in preferences. Both checks return false when no current
 * challenge exists; otherwise a stored id that is absent or different counts as new. Preference
 * reads run on the primary dispatcher.
 */
package app.account2

import app.challenge.manager.ChallengeRepository
import app.di2.ServiceProvider
import app.preferences.PreferencesStore
import challenge.usecase.CurrentWeekReportUseCase
import challenge.usecase.FeatureGate
import kotlinx.coroutines.withContext

class HasChallengeUpdatesUseCase(
    val preferences: PreferencesStore,
    val challengeSource: CurrentWeekReportUseCase,
    val featureGate: FeatureGate,
    val challengeRepository: ChallengeRepository,
    val dispatchers: ServiceProvider
) {

    suspend fun hasNewEventNotJoined(): Boolean {
        val event = challengeRepository.getLocalCurrentEventCommunityChallenge()
            ?: return false

        // An event whose period check passes is never reported as new.
        if (event.isValidPeriod()) return false

        val lastVisitedChallengeId =
            withContext(dispatchers.getPrimary()) {
                preferences.getLong("current_event_challenge_id", -1L)
            }

        return lastVisitedChallengeId == null || event.challengeId != lastVisitedChallengeId
    }

    suspend fun hasNewRecurringEvents(): Boolean {

        val recurring = challengeSource.fetchCurrentWeekReport()
            ?: return false

        val lastVisitedChallengeId =
            withContext(dispatchers.getPrimary()) {
                preferences.getLong("current_weekly_recurring_challenge_id", -1L)
            }

        // With the default of -1 stored, any recurring challenge with another id counts as new.
        return lastVisitedChallengeId == null || recurring.challengeId != lastVisitedChallengeId
    }
}
