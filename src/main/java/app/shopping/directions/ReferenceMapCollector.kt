package app.shopping.directions

import state.EditItemState
import shoppinglist.state.ShoppingListUiState
import kotlinx.coroutines.flow.FlowCollector

class ReferenceMapCollector(private val collector: FlowCollector<EditItemState>) : FlowCollector<ShoppingListUiState> {
    override suspend fun emit(value: ShoppingListUiState) {
        // Only states with an item to edit are forwarded, and null is skipped.
        value.editShoppingListItem?.let { collector.emit(it) }
    }
}
