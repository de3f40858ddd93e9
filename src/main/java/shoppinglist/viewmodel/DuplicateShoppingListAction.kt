/*
 * Puts a PositionAction, built from the view model and list id and cast to a no-argument function,
 * into the state's showNoServerMessage field in one atomic update.
 */
package shoppinglist.viewmodel

import kotlinx.coroutines.flow.update

internal class DuplicateShoppingListAction(
    private val viewModel: ShoppingListViewModel,
    private val listId: Long
) {
    fun run() {
        viewModel.state.update { state ->
            state.copy(
                showNoServerMessage = PositionAction(
                    viewModel,
                    listId
                ) as () -> Unit
            )
        }
    }
}
