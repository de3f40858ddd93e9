package challenge.usecase

import app.di2.ServiceProvider
import app.preferences.PreferencesStore
import java.time.LocalDate
import kotlinx.coroutines.withContext

/**
 * Holds the preferences that TrackChallengesScreenVisitedAction writes the visit timestamp to.
 */
class TrackChallengesScreenVisitedUseCase(
    val clock: ServiceProvider,
    val preferences: PreferencesStore
) {
    /** Records the visit of the challenges screen on date (TrackChallengesScreenVisitedAction stamps the moment). */
    suspend operator fun invoke(date: LocalDate) {
        withContext(clock.primary) { TrackChallengesScreenVisitedAction(this@TrackChallengesScreenVisitedUseCase)() }
    }
}
