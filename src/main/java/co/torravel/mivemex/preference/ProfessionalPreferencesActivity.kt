/*
 * Hosts the notification preferences as a settings screen: the fragment is added on first
 * creation, Up is routed through the back dispatcher, and each resume logs a visit.
 */
package co.torravel.mivemex.preference

import android.os.Bundle
import androidx.annotation.StringRes
import analytics.events.VisitScreenSettings
import app.preferences.BaseInjectedActivity
import app.preferences.NotificationPreferencesFragment
import app.tracking.TrackerService

class ProfessionalPreferencesActivity : BaseInjectedActivity() {
    /** Whether reminders may be scheduled (exact alarms): the notifications switch is editable only then. */
    lateinit var scheduleAlarmNotificationPermissionObserverDelegate: TrackerService

    override fun onErrorResource(@StringRes messageResId: Int) {
        showErrorSnackbar(messageResId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the framework restores the fragment itself, so adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            fragmentManager
                .beginTransaction()
                .add(android.R.id.content, NotificationPreferencesFragment())
                .commit()
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning from another screen counts as another visit.
        mivemexAnalytics.trackWithDefaults(VisitScreenSettings.instance)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up behaves like Back, including any registered back callbacks; returning true marks it
        // handled.
        onBackPressedDispatcher.onBackPressed()
        return true
    }
}
