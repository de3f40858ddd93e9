/*
 * Watches the view model's UI state for an edit request that comes with a title. For each one it
 * navigates back to the edit destination for that entry's id and title, then launches the view
 * model's handled call. The nested collectors split the same state into separate flows of edit
 * entries and of titles, each by wrapping the downstream collector in a filter that drops states
 * where its field is null.
 */
package app.shopping.directions

import androidx.lifecycle.viewModelScope
import co.torravel.mivemex.shoppinglist.ui.ShoppingListFragment
import flows.collectWith
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import model.ShoppingListItemEntry
import shoppinglist.state.ShoppingListUiState
import nav.findNavController
import navigation.ext.popBackStackTo

class ItemsUpdateSetup(private val fragment: ShoppingListFragment) {
    suspend operator fun invoke() {
        // Each edit entry is paired with the title from the same uiState.
        fragment.viewModel.uiState
            .mapNotNull { state ->
                state.editShoppingList?.let { item -> state.title?.let { text -> Pair(item, text) } }
            }
            .collectWith { (item, text) ->

                fragment.findNavController().popBackStackTo(
                    EditShoppingListItemAction(item.id, text)
                )

                // The handled call is launched in viewModelScope, so the collect lambda returns
                // without waiting for it.
                fragment.viewModel.run {
                    viewModelScope.launch {
                        editShoppingListHandledAction()
                    }
                }
            }
    }

    /**
     * Emits the non-null editShoppingList value of each source state, in source order.
     */
    class ItemFlowCollector(private val source: Flow<ShoppingListUiState>) : Flow<ShoppingListItemEntry> {
        override suspend fun collect(collector: FlowCollector<ShoppingListItemEntry>) {
            source.collect(ItemFlowFilter(collector))
        }

        class ItemFlowFilter(private val collector: FlowCollector<ShoppingListItemEntry>) :
            FlowCollector<ShoppingListUiState> {
            override suspend fun emit(value: ShoppingListUiState) {
                value.editShoppingList?.let {
                    collector.emit(it)
                }
            }
        }
    }

    /**
     * Same filtering as ItemFlowCollector but on title, so its emissions need not line up
     * one-to-one with ItemFlowCollector's.
     */
    class TextFlowCollector(private val source: Flow<ShoppingListUiState>) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            source.collect(TextFlowFilter(collector))
        }

        class TextFlowFilter(private val collector: FlowCollector<String>) : FlowCollector<ShoppingListUiState> {
            override suspend fun emit(value: ShoppingListUiState) {
                value.title?.let {
                    collector.emit(it)
                }
            }
        }
    }
}
