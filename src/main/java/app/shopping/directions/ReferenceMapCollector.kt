/*
 * Forwards each UI state's pending edit request downstream and drops states without one, so the
 * wrapped collector only sees non-null values.
 */
package app.shopping.directions

import shoppinglist.state.EditShoppingListItem
import shoppinglist.state.ShoppingListUiState
import kotlinx.coroutines.flow.FlowCollector

class ReferenceMapCollector(private val collector: FlowCollector<EditShoppingListItem>) : FlowCollector<ShoppingListUiState> {
    override suspend fun emit(value: ShoppingListUiState) {
        value.editShoppingListItem?.let { collector.emit(it) }
    }
}
