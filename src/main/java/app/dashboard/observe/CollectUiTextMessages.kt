/*
 * Shows each toast event from the dashboard state as a message by resolving its UiText value
 * against the activity, after clearing the event from uiStore.
 */
package app.dashboard.observe

import app.ui.support.UiSupportUtils
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update

internal class CollectUiTextMessages(
    private val activity: PatientDashboardActivity
) {
    suspend fun collect() {
        activity.viewModel.uiState
            .mapNotNull { it.showToastEvent }
            .collect { event ->
                activity.viewModel.uiStore.update { it.copy(showToastEvent = null) }
                activity.showMessage(UiSupportUtils.resolveUiText(activity, event.value))
            }
    }
}
