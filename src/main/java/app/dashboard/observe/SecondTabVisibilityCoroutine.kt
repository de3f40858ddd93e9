package app.dashboard.observe

import co.torravel.mivemex.R
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity

internal fun PatientDashboardActivity.secondTabVisibilityCoroutine(profileValid: Boolean) {
    val itemId = R.id.profileProgressFragment
    // The tab is shown only for an invalid profile that is not already on screen.
    if (!profileValid) {
        if (navController.currentDestination?.id == itemId) {
            hideTab(itemId)
        } else {
            showTab(itemId, 2130970434, 2131165292)
        }
    } else {
        hideTab(itemId)
    }
}
