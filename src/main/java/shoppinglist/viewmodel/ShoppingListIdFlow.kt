/*
 * Turns a flow of list entries into a flow of their record ids, emitting one id per upstream entry
 * in the same order, and only while it is being collected.
 */
package shoppinglist.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.data.model2.ListEntry

class ShoppingListIdFlow(
    private val originalUpstream: Flow<ListEntry>
) : Flow<Long> {

    override suspend fun collect(collector: FlowCollector<Long>) {
        originalUpstream.collect { value ->
            collector.emit(value.recordId)
        }
    }
}
