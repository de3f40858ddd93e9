/*
 * Adapts paging output by mapping each PagingData of PagingItem to ListItem, inserting separators
 * chosen by PagingLoadStateReducer, and emitting the result to the wrapped collector.
 */
package physicalactivity.viewmodel

import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertSeparators
import androidx.paging.map
import kotlinx.coroutines.flow.FlowCollector

class PhysicalActivityFlowMapper(
    private val collector: FlowCollector<PagingData<ListItem>>,
    private val owner: SearchPhysicalActivityViewModel
) : FlowCollector<PagingData<PagingItem>> {
    override suspend fun emit(value: PagingData<PagingItem>) {
        // A fresh mapper is built per item, and SOURCE_COMPLETE adds terminal separators once the
        // paging source reports its end.
        value.map { PhysicalActivityPagingMapper(owner = owner).invoke(it) }
            .insertSeparators(TerminalSeparatorType.SOURCE_COMPLETE){ before, after ->
                PagingLoadStateReducer(current = after, previous = before).reduce()
            }.run { collector.emit(this) }
    }
}
