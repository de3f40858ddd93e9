/*
 * Maps the UI state flow to a flow of shimmer states, one for each source state through
 * StateMapCollector; equal consecutive values are not filtered here.
 */
package app.shopping.directions

import shoppinglist.state.ShimmerUiState
import shoppinglist.state.ShoppingListUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class StateFlowMapper(private val source: StateFlow<ShoppingListUiState>) : Flow<ShimmerUiState> {
    override suspend fun collect(collector: FlowCollector<ShimmerUiState>) {
        source.collect(StateMapCollector(collector))
    }
}
