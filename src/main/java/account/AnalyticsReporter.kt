package account

import android.content.Context
import app.preferences.PreferencesStore
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject

/**
 * Implements AnalyticsHandler over a preferences store, Firebase Analytics and a Context.
 */
class AnalyticsReporter @Inject constructor(
    private val repository: PreferencesStore,
    private val analytics: FirebaseAnalytics,
    private val context: Context
) : AnalyticsHandler {
    /** The attribution SDK is not in the build: the choice is kept in the app's preferences. */
    override fun setBranchIoTrackingEnabled(enabled: Boolean) {
        repository.edit().apply {
            putBoolean(BRANCH_IO_TRACKING_ENABLED, enabled)
            apply()
        }
    }

    companion object {
        const val BRANCH_IO_TRACKING_ENABLED = "branch_io_tracking_enabled"
    }
}
