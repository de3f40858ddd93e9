/*
 * Clears the pending editShoppingListItem value in the view model's state in one atomic update and
 * leaves every other field unchanged.
 */
package shoppinglist.viewmodel

import kotlinx.coroutines.flow.update

internal class EditShoppingListItemHandledAction (
    private val viewModel: ShoppingListViewModel
) {
    fun run() {
        viewModel.state.update { state ->
            state.copy(
                editShoppingListItem = null
            )
        }
    }
}
