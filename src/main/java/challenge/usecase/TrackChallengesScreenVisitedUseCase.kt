package challenge.usecase

import app.di2.ServiceProvider
import app.preferences.PreferencesStore

/**
 * Holds the preferences that TrackChallengesScreenVisitedAction writes the visit timestamp to.
 */
class TrackChallengesScreenVisitedUseCase(
    val clock: ServiceProvider,
    val preferences: PreferencesStore
)
