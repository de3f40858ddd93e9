package app.dashboard.observe

import co.torravel.mivemex.R
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity

internal fun PatientDashboardActivity.firstTabVisibilityCoroutine(visible: Boolean) {
    val itemId = R.id.patientMivemexCareChallenges
    if (visible) {
        // While this destination is showing, its dot is hidden and the updates cleared instead.
        if (navController.currentDestination?.id == itemId) {
            hideNavItem(itemId)
            viewModel().clearChallengeUpdates()
        } else {
            showNavItem(itemId, 2130969082, 2131165289)
        }
    } else {
        hideNavItem(itemId)
        viewModel().clearChallengeUpdates()
    }
}
