package app.dashboard.observe

import co.torravel.mivemex.R
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity

internal fun PatientDashboardActivity.firstTabVisibilityCoroutine(visible: Boolean) {
    val itemId = R.id.profilePhysicalActivityPromptFragment
    if (visible) {
        // While this destination is showing, its tab is hidden and the error cleared instead.
        if (navController.currentDestination?.id == itemId) {
            hideTab(itemId)
            viewModel().clearError()
        } else {
            showTab(itemId, 2130969082, 2131165289)
        }
    } else {
        hideTab(itemId)
        viewModel().clearError()
    }
}
