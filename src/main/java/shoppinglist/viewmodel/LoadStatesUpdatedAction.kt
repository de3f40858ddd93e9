/*
 * Copies the three given load flags into the view model state in one atomic update; refreshing is
 * stored as listRefreshing, not isRefreshing.
 */
package shoppinglist.viewmodel

import kotlinx.coroutines.flow.update

internal class LoadStatesUpdatedAction (
    private val viewModel: ShoppingListViewModel,
    private val loading: Boolean,
    private val hasError: Boolean,
    private val refreshing: Boolean
) {
    fun run() {
        viewModel.state.update { state ->
            state.copy(
                loading = loading,
                hasError = hasError,
                listRefreshing = refreshing
            )
        }
    }
}
