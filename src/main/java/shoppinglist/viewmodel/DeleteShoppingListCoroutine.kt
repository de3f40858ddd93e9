/*
 * Deletes one shopping list for the current patient and then refreshes the screen. It fetches the
 * remote patient id, sends the delete through the repository's response transformer and
 * deleted-list mapper, waits for it, tracks a delete click and reloads the list.
 */
package shoppinglist.viewmodel

import analytics.events.AnalyticsAction
import analytics.events.ClickShoppingListAction
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull
import network.ResponseTransformer
import patient.PatientSession
import shoppinglist.DeletedShoppingListMapper
import shoppinglist.ShoppingListRepository
import shoppinglist.model.ShoppingList

class DeleteShoppingListCoroutine(
    private val viewModel: ShoppingListViewModel,
    private val shoppingList: ShoppingList
) {
    suspend operator fun invoke() {
        // When no patient is returned, nothing is sent, tracked or reloaded.
        val patientId = (viewModel.patientSession as PatientSession).fetchRemotePatient().awaitSingleOrNull() ?: return
        val shoppingListId = shoppingList.id
        val repository = viewModel.shoppingListRepository as ShoppingListRepository
        repository.service.delete(patientId, shoppingListId)
            .compose(ResponseTransformer(repository, 1))
            .map(DeletedShoppingListMapper(repository, shoppingListId, 0))
            .await()
        // This runs only after the delete finished; an error from the await above propagates to
        // the caller and skips both the tracking and the reload.
        viewModel.mivemexAnalytics.trackWithDefaults(ClickShoppingListAction(AnalyticsAction.DELETE))
        viewModel.reloadShoppingList()
    }
}
