/*
 * Wires the view model of ShoppingListsFragment to its screen, while the fragment's view is at
 * least STARTED. A paging flow, built from the view model's page loader and its listStore as
 * remote mediator, feeds the list adapter. Several concurrent collectors each read one field of
 * the state flow. Each one either navigates or clears the adapter's selection, then sets that
 * field back to null through viewModel.state. Another collector copies the refresh and visibility
 * flags onto the view binding.
 */
package app.shopping.directions

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import co.torravel.mivemex.R
import co.torravel.mivemex.shoppinglist.ui.ShoppingListsFragment
import flow.collectSafely
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.ext.popBackStackTo

class ObserveViewModelJob(private val fragment: ShoppingListsFragment) {
    @OptIn(ExperimentalPagingApi::class)
    suspend fun observe() {
        with(fragment) {
            // Loads the first 20 items, then pages of 20, and starts fetching when within 30 items
            // of an edge. Caching in the view lifecycle scope lets collection that restarts after
            // a stop reuse pages already loaded instead of starting a new load.
            val pages = Pager(
                PagingConfig(pageSize = 20, prefetchDistance = 30, enablePlaceholders = false, initialLoadSize = 20),
                pagingSourceFactory = viewModel::loadPages,
                remoteMediator = viewModel.listStore
            )
                .flow
                .cachedIn(viewLifecycleOwner.lifecycleScope)
            // Suspends until the lifecycle is destroyed. The block is cancelled when the lifecycle
            // drops below STARTED and runs again when it returns, so every collector below
            // restarts at that point.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // One-shot events: each is handled once and then cleared from the state
                launch {
                    viewModel.stateFlow.mapNotNull { it.openShoppingList }.collectSafely { openShoppingList ->
                        findNavController().popBackStackTo(
                            OpenShoppingListAction(0, openShoppingList.shoppingListId, getString(R.string.fragment_shopping_lists), openShoppingList.name, false)
                        )
                        // Setting the field to null makes mapNotNull drop it, so later state
                        // emissions do not navigate again.
                        viewModel.state.update { it.copy(openShoppingList = null) }
                    }
                }
                launch {
                    viewModel.stateFlow.mapNotNull { it.editShoppingList }.collectSafely { editShoppingList ->
                        findNavController().popBackStackTo(
                            EditShoppingListAction(editShoppingList.shoppingListId, getString(R.string.fragment_shopping_lists))
                        )
                        viewModel.state.update { it.copy(editShoppingList = null) }
                    }
                }
                launch {
                    viewModel.stateFlow.mapNotNull { it.duplicateShoppingList }.collectSafely { duplicateShoppingList ->
                        findNavController().popBackStackTo(
                            DuplicateShoppingListAction(1, duplicateShoppingList.shoppingListId, getString(R.string.fragment_shopping_lists), duplicateShoppingList.name, false)
                        )
                        viewModel.state.update { it.copy(duplicateShoppingList = null) }
                    }
                }
                launch {
                    viewModel.stateFlow.mapNotNull { it.newShoppingList }.collectSafely {
                        findNavController().popBackStackTo(
                            NewShoppingListAction(getString(R.string.fragment_shopping_lists))
                        )
                        viewModel.state.update { it.copy(newShoppingList = null) }
                    }
                }
                launch {
                    viewModel.stateFlow.mapNotNull { it.selectionClear }.collectSafely {
                        adapter.clearSelection()
                        viewModel.state.update { it.copy(selectionClear = null) }
                    }
                }
                launch {
                    viewModel.stateFlow.collectSafely { state ->
                        val binding = binding!!
                        binding.footer.isRefreshing = state.isRefreshing
                        binding.fragmentShoppingListsRvLists.isVisible = state.isListVisible
                        binding.fragmentShoppingListsEmptyMessage.isVisible = state.isEmptyVisible
                    }
                }
                launch {
                    pages
                        .collectSafely { pageData ->
                            adapter.submitData(viewLifecycleOwner.lifecycle, pageData)
                        }
                }
            }
        }
    }
}
