/*
 * Wraps a flow of search UI states and forwards only those with isRemoteSearching false, the
 * complement of FilterFlow, unchanged and in the collector's own coroutine.
 */
package privavex.viewmodel

import app.galrotra.SearchFoodsUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilterNotFlow(
    private val upstream: Flow<SearchFoodsUiState>,
) : Flow<SearchFoodsUiState> {

    override suspend fun collect(
        collector: FlowCollector<SearchFoodsUiState>
    ) {
        upstream.collect(FilterNotCollector(collector))
    }

    private class FilterNotCollector(
        private val downstream: FlowCollector<SearchFoodsUiState>,
    ) : FlowCollector<SearchFoodsUiState> {

        override suspend fun emit(value: SearchFoodsUiState) {
            // States that are remote-searching are dropped here.
            if (!value.isRemoteSearching) {
                downstream.emit(value)
            }
        }
    }
}
