/*
 * Hands each non-null error from the UI state to the activity's error handler, first setting the
 * stored error back to null so the state no longer carries it.
 */
package app.dashboard.observe

import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update

class ErrorStateObserver(private val activity: PatientDashboardActivity) {

    suspend fun observe(): Unit = with(activity.viewModel()) {
        uiState
            .mapNotNull { it.error }
            .distinctUntilChanged()
            .collect { error ->
                uiStore.update { it.copy(error = null) }
                activity.handleError(error.value)
            }
    }
}
