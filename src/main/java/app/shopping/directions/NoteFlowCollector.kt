/*
 * Narrows a flow of ShoppingListUiState to its non-null title values: collecting it wraps the
 * downstream collector in NoteFlowFilter, which forwards each title and skips states whose title
 * is null.
 */
package app.shopping.directions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shoppinglist.state.ShoppingListUiState

internal class NoteFlowCollector(private val source: Flow<ShoppingListUiState>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(NoteFlowFilter(collector))
    }

    class NoteFlowFilter(private val collector: FlowCollector<String>) : FlowCollector<ShoppingListUiState> {
        override suspend fun emit(value: ShoppingListUiState) {
            value.title?.let {
                collector.emit(it)
            }
        }
    }
}
