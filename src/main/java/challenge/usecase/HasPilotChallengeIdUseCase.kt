package challenge.usecase

import app.di2.ServiceProvider
import app.preferences.PreferencesStore

/**
 * Whether a pilot challenge id is set for the patient; the challenges screen then shows the
 * cross-discipline banner. Callers run it on dispatchers.primary.
 */
class HasPilotChallengeIdUseCase(
    val dispatchers: ServiceProvider,
    private val preferences: PreferencesStore,
) {
    operator fun invoke(): Boolean = preferences.getLong(PILOT_CHALLENGE_ID_KEY, NO_ID)!! != NO_ID

    private companion object {
        const val PILOT_CHALLENGE_ID_KEY = "pilot_challenge_id"
        const val NO_ID = -1L
    }
}
