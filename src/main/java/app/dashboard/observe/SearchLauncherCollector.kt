/*
 * Marks the view model initialized and opens the physical activity search screen through the
 * activity's result launcher.
 */
package app.dashboard.observe

import android.content.Intent
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import co.torravel.mivemex.physicalactivity.ui.SearchPhysicalActivityActivity

internal fun PatientDashboardActivity.searchLauncherCollector() {
    viewModel().initialized = true
    val launchIntent =
        SearchPhysicalActivityActivity.IntentFactory.createIntent(
            this,
            null,
            "patient_floating_button",
            false,
            10,
        ).apply {
            // NO_HISTORY keeps the search screen out of the back stack once the user leaves it.
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        }
    searchLauncher.launch(launchIntent)
}
