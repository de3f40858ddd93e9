/*
 * Emits the loader field of every incoming UI state downstream, one for one, without filtering
 * repeats.
 */
package app.shopping.directions

import shoppinglist.state.ShimmerUiState
import shoppinglist.state.ShoppingListUiState
import kotlinx.coroutines.flow.FlowCollector

class StateMapCollector(private val collector: FlowCollector<ShimmerUiState>) : FlowCollector<ShoppingListUiState> {
    override suspend fun emit(value: ShoppingListUiState) {
        collector.emit(value.loader)
    }
}
