/*
 * Turns the UI state flow into a flow of non-null no-server callbacks through
 * NotNullActionCollector; like its StateFlow source, it never completes.
 */
package app.shopping.directions

import shoppinglist.state.ShoppingListUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class NotNullActionFlowMapper(private val source: StateFlow<ShoppingListUiState>) : Flow<() -> Unit> {
    override suspend fun collect(collector: FlowCollector<() -> Unit>) {
        source.collect(NotNullActionCollector(collector))
    }
}
