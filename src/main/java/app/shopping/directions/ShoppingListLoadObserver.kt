/*
 * Drives the shimmer from the loader part of the UI state.
 */
package app.shopping.directions

import co.torravel.mivemex.shoppinglist.ui.ShoppingListFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

class ShoppingListLoadObserver(private val fragment: ShoppingListFragment) {
    suspend operator fun invoke() {
        // The loader value repeats whenever other state fields change, so distinctUntilChanged
        // keeps the shimmer from being reapplied.
        StateFlowMapper(fragment.viewModel.uiState)
            .distinctUntilChanged()
            .collectLatest(ShimmerToggleCollector(fragment)::invoke)
    }
}
