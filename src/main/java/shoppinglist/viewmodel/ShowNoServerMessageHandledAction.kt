/*
 * Sets the showNoServerMessage function back to null; DuplicateShoppingListAction is one place
 * that fills this field.
 */
package shoppinglist.viewmodel

import kotlinx.coroutines.flow.update

internal class ShowNoServerMessageHandledAction (
    private val viewModel: ShoppingListViewModel
) {
    fun run() {
        viewModel.state.update { state ->
            state.copy(showNoServerMessage = null)
        }
    }
}
