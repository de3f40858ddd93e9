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
) : AnalyticsHandler
