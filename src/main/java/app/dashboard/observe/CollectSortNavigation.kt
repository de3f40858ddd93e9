/*
 * Opens the professional search screen from the dashboard child tab when a search event arrives,
 * but only if the activity has flagged a pending sort navigation.
 */
package app.dashboard.observe

import android.os.Bundle
import app.flow.collectWith
import co.torravel.mivemex.R
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import kotlinx.coroutines.flow.mapNotNull

internal class CollectSortNavigation(
    private val activity: PatientDashboardActivity
) {
    suspend fun collect() {
        activity.viewModel.uiStateFlow
            .mapNotNull(PatientDashboardUiState::searchProfessionalsEvent)
            .collectWith {
                if (activity.pendingSortNavigation) {
                    // The flag is cleared before navigating, so later search events do nothing
                    // until the activity sets it again.
                    activity.pendingSortNavigation = false
                    val args = Bundle().apply {
                        putInt("sort_id", -1)
                        putString("sort", null)
                    }
                    // With null NavOptions, the navigation uses only what the action defines in
                    // the graph.
                    activity.navController.navigate(
                        R.id.action_patient_dashboard_child_tab_fragment_to_dashboard_search_professional_fragment,
                        args,
                        null
                    )
                }
            }
    }
}
