/*
 * Makes the loader unpaused and hidden and turns off isRefreshing and showMenu, all in one atomic
 * state update.
 */
package shoppinglist.viewmodel

import kotlinx.coroutines.flow.update

internal class StartShimmerAction (
    private val viewModel: ShoppingListViewModel
) {
    fun run() {
        viewModel.state.update { state ->
            state.copy(
                loader = state.loader.copy(
                    paused = false,
                    visible = false
                ),
                isRefreshing = false,
                showMenu = false
            )
        }
    }
}
