package sync

import app.patient2.PatientDataSource
import io.reactivex.rxjava3.schedulers.Schedulers
import shoppinglist.ShoppingListRepository

/** The syncs that a screen starts on demand, right after it changed something stored here. */
class SyncManager(shoppingLists: ShoppingListRepository, patients: PatientDataSource) {

    /** Sends the patient's pending shopping-list changes to the server and stores its answer. */
    val syncTrigger = SyncTrigger(shoppingLists, patients)

    /** Starts the sync of the pending shopping-list changes (see [SyncTrigger.sync]). */
    fun scheduleSync() = syncTrigger.sync()

    class SyncTrigger(private val shoppingLists: ShoppingListRepository, private val patients: PatientDataSource) {
        /** Runs in the background; without a stored patient nothing is sent, and a failed sync waits for the next one. */
        fun sync() {
            patients.fetchRemotePatient()
                .flatMapCompletable { patientId -> shoppingLists.fetchShoppingList(patientId) }
                .subscribeOn(Schedulers.io())
                .subscribe({}, {})
        }
    }
}
