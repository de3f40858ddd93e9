/*
 * Clears newShoppingListItem in the view model's state in one atomic update and leaves every other
 * field unchanged.
 */
package shoppinglist.viewmodel

import kotlinx.coroutines.flow.update

internal class NewShoppingListItemHandledAction (
    private val viewModel: ShoppingListViewModel
) {
    fun run() {
        viewModel.state.update { state ->
            state.copy(
                newShoppingListItem = null
            )
        }
    }
}
