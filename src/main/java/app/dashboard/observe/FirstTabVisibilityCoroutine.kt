/*
 * Shows or hides the dot on the challenges bottom item from the updates flag.
 */
package app.dashboard.observe

import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.R as UiR
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity

internal fun PatientDashboardActivity.firstTabVisibilityCoroutine(visible: Boolean) {
    val itemId = R.id.patientMivemexCareChallenges
    // If true, the dot is shown only when another destination is current; false always hides it
    // and clears the updates in the view model.
    if (visible) {
        // While this destination is showing, its dot is hidden and the updates cleared instead.
        if (navController.currentDestination?.id == itemId) {
            hideNavItem(itemId)
            viewModel().clearChallengeUpdates()
        } else {
            showNavItem(itemId, UiR.attr.error_medium, UiR.dimen.bottom_navigation_view_badge_vertical_offset)
        }
    } else {
        hideNavItem(itemId)
        viewModel().clearChallengeUpdates()
    }
}
