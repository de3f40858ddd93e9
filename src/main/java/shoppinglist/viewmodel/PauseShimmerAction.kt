package shoppinglist.viewmodel

import kotlinx.coroutines.flow.update

internal class PauseShimmerAction (
    private val viewModel: ShoppingListViewModel
) {
    /**
     * Leaves the shimmer shown and running, while StartShimmerAction keeps it hidden.
     */
    fun run() {
        viewModel.state.update { state ->
            state.copy(
                loader = state.loader.copy(
                    paused = false,
                    visible = true
                )
            )
        }
    }
}
