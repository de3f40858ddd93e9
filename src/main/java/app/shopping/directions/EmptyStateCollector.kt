package app.shopping.directions

import android.view.View
import co.torravel.mivemex.shoppinglist.ui.ShoppingListFragment
import kotlinx.coroutines.flow.collectLatest

/** Toggles the empty message and the item list from the UI state. */
internal suspend fun EmptyStateCollector(fragment: ShoppingListFragment): Unit =
    fragment.viewModel.uiState.collectLatest { state ->
        val binding = fragment.binding!!
        // Both flags are applied independently, so the empty message and the list can be visible,
        // or gone, together.
        binding.label.visibility = if (state.showEmptyMessage) View.VISIBLE else View.GONE
        binding.divider.visibility = if (state.showResults) View.VISIBLE else View.GONE
    }
