/*
 * Maps the UI state flow to a flow of titles through TitleMapCollector and passes null titles
 * through for the consumer to replace.
 */
package app.shopping.directions

import shoppinglist.state.ShoppingListUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class TitleFlowMapper(private val source: StateFlow<ShoppingListUiState>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(TitleMapCollector(collector))
    }
}
