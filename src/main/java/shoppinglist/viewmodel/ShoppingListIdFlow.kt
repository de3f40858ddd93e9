package shoppinglist.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shoppinglist.model.ShoppingList

/**
 * Emits the id of each upstream shopping list, one for one and in the same order.
 */
class ShoppingListIdFlow(
    private val originalUpstream: Flow<ShoppingList>
) : Flow<Long> {

    override suspend fun collect(collector: FlowCollector<Long>) {
        originalUpstream.collect { value ->
            collector.emit(value.id)
        }
    }
}
