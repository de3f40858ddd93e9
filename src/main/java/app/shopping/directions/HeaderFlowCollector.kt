package app.shopping.directions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import model.ShoppingListHeader
import shoppinglist.state.ShoppingListUiState

/**
 * Narrows uiState to pending new-item headers.
 */
internal class HeaderFlowCollector(private val source: Flow<ShoppingListUiState>) : Flow<ShoppingListHeader> {
    override suspend fun collect(collector: FlowCollector<ShoppingListHeader>) {
        source.collect(HeaderFlowFilter(collector))
    }

    class HeaderFlowFilter(private val collector: FlowCollector<ShoppingListHeader>) :
        FlowCollector<ShoppingListUiState> {

        override suspend fun emit(value: ShoppingListUiState) {
            // Emits only when a new item is pending; states without one are skipped.
            value.newShoppingListItem?.let {
                collector.emit(it)
            }
        }
    }
}
