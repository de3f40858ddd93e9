/*
 * Decides whether the analytics tracker is enabled from two inputs: a stored preference, read with
 * a default of true, and whether the patient is synced, awaited from an Rx source. Tracking is
 * enabled only when both hold.
 */
package analytics2

import analytics.events2.AnalyticsTracker
import app.di2.ServiceProvider
import app.patient2.PatientRepositoryImpl
import app.preferences.PreferencesStore
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext

/**
 * Preference key that stores whether analytics is enabled.
 */
const val KEY_ANALYTICS_USER_ALLOW_TRACK = "key_analytics_is_enable"

class SetupAnalyticsUseCase(
    private val mivemexAnalytics: AnalyticsTracker,
    private val consentProvider: PatientRepositoryImpl,
    private val preferences: PreferencesStore,
    private val dispatchers: ServiceProvider,
    private val source: CreateAnalyticsUserUseCase
) {
    /**
     * The whole sequence runs on dispatchers.primary, and the await suspends rather than blocking.
     */
    suspend operator fun invoke() = withContext(dispatchers.primary) {
        val analyticsEnabled = preferences.getBoolean(KEY_ANALYTICS_USER_ALLOW_TRACK, true)
        val hasSynced = consentProvider.isPatientSynced().await()

        // If the preference is true but the patient is unsynced, this calls setEnabled(false). The
        // user is still created and set as observer below, because that check looks only at the
        // preference.
        mivemexAnalytics.setEnabled(hasSynced && analyticsEnabled)
        if (analyticsEnabled) {
            // Create the analytics user and hand it to the tracker.
            val user = CreateAnalyticsUserLambda(source)()
            mivemexAnalytics.setObserver(user)
        }
    }
}
