/*
 * Forwards only the no-server callback of each UI state downstream; states whose callback is null
 * emit nothing.
 */
package app.shopping.directions

import shoppinglist.state.ShoppingListUiState
import kotlinx.coroutines.flow.FlowCollector

class NotNullActionCollector(private val collector: FlowCollector<() -> Unit>) : FlowCollector<ShoppingListUiState> {
    override suspend fun emit(value: ShoppingListUiState) {
        value.showNoServerMessage?.let { collector.emit(it) }
    }
}
