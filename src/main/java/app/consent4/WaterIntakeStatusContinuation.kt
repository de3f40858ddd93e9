/*
 * Saves a water-intake notification status through the use case, tagged with the source
 * "patient_settings", then copies it into the UI state and refreshes.
 */
package app.consent4

import app.consent.model.GalbeTorUiState
import co.torravel.mivemex.enums.WaterIntakeNotificationsStatus
import kotlinx.coroutines.flow.update

suspend fun waterIntakeStatusContinuation(viewModel: GalbeTorViewModel, status: WaterIntakeNotificationsStatus) {
    viewModel.updateWaterIntakeNotificationStatusUseCase
        .invoke(
            status = status,
            source = "patient_settings"
        )
    // The UI state changes only after the save call has returned.
    viewModel._uiState.update { latestState ->
        latestState.copy(
            waterIntakeNotificationsStatus = GalbeTorUiState.PreferenceState.WaterIntakeNotifications(
                status
            )
        )
    }
    viewModel.refresh()
}
