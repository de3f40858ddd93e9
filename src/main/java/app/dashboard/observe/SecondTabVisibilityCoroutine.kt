/*
 * Shows a badge on the profile progress item while the profile is invalid, unless that destination
 * is current; a valid profile always hides it.
 */
package app.dashboard.observe

import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.R as UiR
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity

internal fun PatientDashboardActivity.secondTabVisibilityCoroutine(profileValid: Boolean) {
    val itemId = R.id.profileProgressFragment
    if (!profileValid) {
        if (navController.currentDestination?.id == itemId) {
            hideTab(itemId)
        } else {
            showTab(itemId, UiR.attr.yellow_500, UiR.dimen.bottom_navigation_view_menu_badge_vertical_offset)
        }
    } else {
        hideTab(itemId)
    }
}
