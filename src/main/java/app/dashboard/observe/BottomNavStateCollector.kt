/*
 * Picks the dashboard's bottom tab set from the UI state and, only when it changes, reinflates the
 * menu and rewires navigation.
 */
package app.dashboard.observe

import androidx.navigation.ui.NavigationUI
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity

internal fun PatientDashboardActivity.bottomNavStateCollector(it: PatientDashboardUiState) {
    // A null flag among the three stops here, so nothing is built until all are known.
    val challengesAccess = it.hasChallengesAccess ?: return
    val canSearchProfessionals = it.canSearchProfessionals ?: return
    val isFollowedByProfessional = it.isFollowedByProfessional ?: return
    val newTab =
        when {
            // Checks run in order: search disallowed wins over everything; e.g. search allowed,
            // followed, challenges true gives CHALLENGES.
            !canSearchProfessionals ->
                PatientDashboardActivity.TabType.RECOMMENDATIONS

            !isFollowedByProfessional -> PatientDashboardActivity.TabType.PROFESSIONAL_SEARCH
            challengesAccess -> PatientDashboardActivity.TabType.CHALLENGES
            else -> PatientDashboardActivity.TabType.RECOMMENDATIONS
        }
    // An unchanged tab returns early, leaving menu and listener untouched.
    if (newTab == selectedTab) return
    selectedTab = newTab
    val bottomBar = bottomNav
    bottomBar.menu.clear()
    selectedTab?.let { bottomBar.inflateMenu(it.menuRes) }
    val controller = navController
    NavigationUI.setupWithNavController(bottomBar, controller)
    // Replace the previous listener so only one is attached for the current menu
    navListener?.let { controller.removeOnDestinationChangedListener(it) }
    val listener = BottomNavSetup(bottomBar, this)
    controller.addOnDestinationChangedListener(listener)
    navListener = listener
}
