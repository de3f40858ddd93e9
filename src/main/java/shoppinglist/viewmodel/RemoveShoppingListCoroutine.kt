/*
 * Removes a shopping list on the server through the repository's service. A failed delete falls
 * back to SyncErrorHandler, and the list cache is refreshed afterward.
 */
package shoppinglist.viewmodel

import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull
import app.data.model2.ListEntry
import app.network.RepositoryTransformer
import app.patient2.PatientRepositoryImpl
import co.torravel.mivemex.shoppinglist.network.SingleShoppingListResponse
import shoppinglist.ShoppingListRepository
import shoppinglist.SyncErrorHandler

/**
 * Deletes the given shopping list for the current patient and then refreshes the list cache.
 * Does nothing when no patient id is available.
 */
internal suspend fun ShoppingListsViewModel.removeShoppingList(shoppingList: ListEntry) {
    val patientId = (session as PatientRepositoryImpl).fetchRemotePatient().awaitSingleOrNull() ?: return
    val key = shoppingList.recordId
    val repository = this.repository as ShoppingListRepository
    val response: io.reactivex.rxjava3.core.Single<SingleShoppingListResponse> = repository.service.delete(patientId, key)
    // The raw delete response passes through RepositoryTransformer before any error fallback is
    // attached.
    val transformed = RepositoryTransformer(repository, 1).a(response) as io.reactivex.rxjava3.core.Single<SingleShoppingListResponse>
    // On a delete error, SyncErrorHandler supplies the replacement Single. If that Single also
    // fails, await throws.
    io.reactivex.rxjava3.internal.operators.single.SingleResumeNext(transformed,
        SyncErrorHandler(repository, key, 0) as io.reactivex.rxjava3.functions.Function<Throwable, io.reactivex.rxjava3.core.SingleSource<SingleShoppingListResponse>>).await()
    // Runs only after the delete or its fallback succeeds, so a failure leaves the cache as it
    // was.
    listCache.refresher.refresh()
}
