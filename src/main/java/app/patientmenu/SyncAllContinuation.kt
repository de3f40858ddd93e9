package app.patientmenu

import patient.sync.SyncType
import co.torravel.mivemex.patientmenu.ui.PatientMenuViewModel
import io.reactivex.rxjava3.core.Completable
import java.time.LocalDateTime
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.await

// Runs a full sync, then collapses the menu items, reloads the menu and stores the sync time.
suspend fun PatientMenuViewModel.syncAll() {
    // Awaiting suspends until the patient's periodic sync is declared, so the full sync only starts
    // afterwards; an error there ends syncAll here.
    Completable.fromAction(dependencies::ensurePeriodicSyncOfPatientEntities).await()
    syncPatientData(SyncType.FULL_SYNC)
    setMenuItemsExpanded(false)
    loadMenu()
    // Reached only if every step above succeeded, so a failed sync keeps the previous time.
    uiStateFlow.update { it.copy(refreshedAt = LocalDateTime.now()) }
}
