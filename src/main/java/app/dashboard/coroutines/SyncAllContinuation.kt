/*
 * Launches a dashboard resync that waits for the patient sync and runs follow-up checks, then
 * clears isProfileValid and reloads content.
 */
package app.dashboard.coroutines

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import patient.sync.SyncType

internal fun PatientDashboardViewModel.syncAll(
    showProfileValid: Boolean,
    clearValidateStatusOnEnd: Boolean
) = viewModelScope.launch {
    // Only one sync job is kept in pendingEvent, and an earlier job that is still active is
    // cancelled first.
    pendingEvent?.apply { if (isActive) cancel() }

    if (showProfileValid) {
        uiState.update { state -> state.copy(isProfileValid = true) }
    }

    pendingEvent = launch {
        with(userSession) {
            awaitPatientSync(this)
        }
        settingsStore(if (clearValidateStatusOnEnd) SyncType.FULL_SYNC else SyncType.DEFAULT)
        if (!consentRepository()) {
            // resetErrorDialog runs only when consentRepository and patientRevocation both return
            // false.
            if (!patientRevocation()) {
                resetErrorDialog()
            }
        }
        uiState.update { state -> state.copy(isProfileValid = false) }
        reloadContent()
        loadAll()
    }
}
