/*
 * Maps each UI state from uiStateFlow to its showTabVisibilityEvents flag and hands every flag to
 * the activity's setSecondTabState.
 */
package app.dashboard.observe

import app.flow.collectWith
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import kotlinx.coroutines.flow.map

internal class CollectBooleanEvents(
    private val activity: PatientDashboardActivity
) {
    suspend fun collect() {
        activity.viewModel.uiStateFlow
            .map(PatientDashboardUiState::showTabVisibilityEvents)
            .collectWith { isVisible ->
                activity.setSecondTabState(isVisible)
            }
    }
}
