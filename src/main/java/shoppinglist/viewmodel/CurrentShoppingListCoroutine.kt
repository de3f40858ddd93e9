/*
 * Publishes the chosen list, which may be null, as the view model's loading value, and its name,
 * or null, as the UI title.
 */
package shoppinglist.viewmodel

import kotlinx.coroutines.flow.update
import shoppinglist.model.ShoppingList

class CurrentShoppingListCoroutine(
    private val viewModel: ShoppingListViewModel,
    private val shoppingList: ShoppingList?
) {

    suspend operator fun invoke() {
        viewModel.loading.value = shoppingList
        viewModel.uiState.update {
            it.copy(title = shoppingList?.name)
        }
    }
}
