/*
 * Holds the clock provider and the preferences store; TrackChallengeReportDisplayedAction reads
 * only the preferences.
 */
package challenge.usecase

import app.di2.ServiceProvider
import app.preferences.PreferencesStore

internal class TrackChallengeReportDisplayedUseCase(
    val clock: ServiceProvider,
    val preferences: PreferencesStore
)
