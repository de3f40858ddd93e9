/*
 * Looks the item up by record id on the IO scheduler, passes any match to the sync function (the
 * item itself stands in when nothing matches), then re-reads the current list's items and
 * schedules a sync.
 */
package shoppinglist.viewmodel

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull
import app.data.model2.ShoppingListItem
import shoppinglist.ShoppingListItemLoader
import shoppinglist.ShoppingListItemRepository
import shoppinglist.ShoppingListItemSyncFunction

class DeleteShoppingListItemCoroutine(private val viewModel: ShoppingListViewModel, private val item: ShoppingListItem) {
    suspend operator fun invoke() {
        // Without a remote patient the call returns before touching anything.
        val id = viewModel.patientRepository.fetchRemotePatient().awaitSingleOrNull() ?: return
        val repository = viewModel.shoppingListDataSource as ShoppingListItemRepository
        val itemId = item.recordId
        val loader = Maybe.fromCallable(ShoppingListItemLoader(repository, itemId))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.single())
        loader.flatMapSingle(ShoppingListItemSyncFunction(repository, id, item, 0)
            as io.reactivex.rxjava3.functions.Function<Any, io.reactivex.rxjava3.core.SingleSource<Any>>)
            .defaultIfEmpty(item)
            .await()
        // The screen shows the items as now stored.
        viewModel.applyShoppingList(viewModel.shoppingList)

        // Reached only if the awaited chain succeeds; an error skips both the refresh and the
        // sync.
        viewModel.syncManager.scheduleSync()
    }
}
