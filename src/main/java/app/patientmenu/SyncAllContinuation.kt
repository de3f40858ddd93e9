package app.patientmenu

import patient.sync.SyncType
import co.torravel.mivemex.patientmenu.ui.PatientMenuViewModel
import io.reactivex.rxjava3.core.Completable
import java.time.LocalDateTime
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.await

// Runs a full sync, then collapses the menu items, reloads the menu and stores the sync time.
suspend fun PatientMenuViewModel.syncAll() {
    // Awaiting suspends until the refresh completes, so the full sync only starts afterwards; a
    // refresh error ends syncAll here.
    Completable.fromAction(patientDependencies::refresh).await()
    syncPatientDataUseCase(SyncType.FULL_SYNC)
    setMenuItemsExpanded(false)
    loadMenu()
    // Reached only if every step above succeeded, so a failed sync keeps the previous time.
    _uiState.update { it.copy(lastSyncTime = LocalDateTime.now()) }
}
