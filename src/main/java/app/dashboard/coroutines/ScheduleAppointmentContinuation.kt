/*
 * Awaits sydaFenSource's pending result and, only when it is true, resets appointmentActionEvent
 * to an empty UiEvent.
 */
package app.dashboard.coroutines

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.await
import ui.event.UiEvent

internal suspend fun PatientDashboardViewModel.scheduleMivemexCareAppointment() {
    if (sydaFenSource.pendingResult().await()) {
        uiState.update { it.copy(appointmentActionEvent = UiEvent.empty()) }
    }
}
