/*
 * Serves one search query: it records the query in the view model's analytics, then forwards every
 * page from the pager, mapped through PhysicalActivityFlowMapper, to the caller's collector.
 */
package physicalactivity.viewmodel

import androidx.paging.Pager
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class PhysicalActivitySearchFlatMap(
    private val owner: SearchPhysicalActivityViewModel,
    private val source: Pager<Int, PagingItem>
) {
    suspend operator fun invoke(flowCollector: FlowCollector<PagingData<ListItem>>, query: String) = owner.run {
        analytics.query = query
        // emitAll suspends until the pager flow completes or is cancelled, and each collection of
        // this wrapper collects source.flow again.
        flowCollector.emitAll(object : Flow<PagingData<ListItem>> {
            override suspend fun collect(collector: FlowCollector<PagingData<ListItem>>) {
                source.flow.collect(PhysicalActivityFlowMapper(collector, owner))
            }
        })
    }
}
