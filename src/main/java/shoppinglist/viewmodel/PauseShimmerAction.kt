package shoppinglist.viewmodel

import kotlinx.coroutines.flow.update

internal class PauseShimmerAction (
    private val viewModel: ShoppingListViewModel
) {
    /**
     * Leaves the shimmer shown with autoStart on, while StartShimmerAction keeps it hidden.
     */
    fun run() {
        viewModel.state.update { state ->
            state.copy(
                shimmer = state.shimmer.copy(
                    autoStart = true,
                    isVisible = true
                )
            )
        }
    }
}
