/*
 * Resets popBackStack to null, which clears the Unit signal set by PopBackStackAction, in one
 * atomic state update.
 */
package shoppinglist.viewmodel

import kotlinx.coroutines.flow.update

internal class PopBackStackHandledAction (
    private val viewModel: ShoppingListViewModel
) {
    fun run() {
        viewModel.state.update { state ->
            state.copy(
                popBackStack = null
            )
        }
    }
}
