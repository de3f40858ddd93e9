/*
 * Records completion of a shopping list item for the remote patient, then requests a sync and sets
 * completedMessage in state. run first waits for the patient record id. It then builds a Maybe
 * that loads the item on the io scheduler and maps it through ShoppingListItemCompletionFunction
 * on the single scheduler, and suspends until that finishes.
 */
package shoppinglist.viewmodel

import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull
import app.data.model2.ShoppingListItem
import app.patient2.PatientRepositoryImpl
import kotlinx.coroutines.flow.update
import shoppinglist.ShoppingListItemCompletionFunction
import shoppinglist.ShoppingListItemLoader
import shoppinglist.ShoppingListItemRepository

internal class ToggleCompletedAction (
    private val viewModel: ShoppingListViewModel,
    private val shoppingListItem: ShoppingListItem
) {
    suspend fun run() {
        val patientPromise = (viewModel.patientRepository as PatientRepositoryImpl)
            .fetchRemotePatient()

        // If the patient fetch completes empty, run returns here with no load, no sync and no
        // state change. An error from the fetch is thrown from this call.
        val patientRecordId = patientPromise.awaitSingleOrNull() ?: return

        val repository = (viewModel.shoppingListDataSource as ShoppingListItemRepository)
        val loader = ShoppingListItemLoader(repository, shoppingListItem.recordId)
        // Loads the item, then applies the completion for the patient
        val completionSource = io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatMapSingle<Any, Any>(
            io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable<Any>(loader)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.single()),
            ShoppingListItemCompletionFunction(repository, patientRecordId)
                as io.reactivex.rxjava3.functions.Function<Any, io.reactivex.rxjava3.core.SingleSource<Any>>
        )

        // If the loader's Maybe completes empty, the original shoppingListItem is emitted instead.
        // In that case await still succeeds, and the sync and message still follow.
        val promise = completionSource.defaultIfEmpty(shoppingListItem)

        // An error from loading or completion is thrown here, so neither the sync nor
        // completedMessage happens.
        promise.await()

        // Sync is triggered only after await() on the completion promise returns, and completedMessage
        // is set after that.
        viewModel.syncManager.syncTrigger.sync()

        viewModel.state.update { state ->
            state.copy(completedMessage = true)
        }
    }
}
