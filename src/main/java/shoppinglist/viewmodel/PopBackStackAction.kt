/*
 * Sets popBackStack to Unit as a one-shot signal in state; PopBackStackHandledAction resets it to
 * null.
 */
package shoppinglist.viewmodel

import kotlinx.coroutines.flow.update

internal class PopBackStackAction (
    private val viewModel: ShoppingListViewModel
) {
    fun run() {
        viewModel.state.update { state ->
            state.copy(
                popBackStack = Unit
            )
        }
    }
}
