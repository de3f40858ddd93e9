/*
 * Emits each UI state's title downstream unchanged, including null, so nothing is filtered at this
 * step.
 */
package app.shopping.directions

import shoppinglist.state.ShoppingListUiState
import kotlinx.coroutines.flow.FlowCollector

class TitleMapCollector(private val collector: FlowCollector<String?>) : FlowCollector<ShoppingListUiState> {
    override suspend fun emit(value: ShoppingListUiState) {
        collector.emit(value.title)
    }
}
