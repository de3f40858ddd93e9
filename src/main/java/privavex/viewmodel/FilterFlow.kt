/*
 * Wraps a flow of search UI states and passes on only those whose isRemoteSearching is true,
 * unchanged and without buffering, in the collector's own coroutine.
 */
package privavex.viewmodel

import app.galrotra.SearchFoodsUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilterFlow(
    private val upstream: Flow<SearchFoodsUiState>,
) : Flow<SearchFoodsUiState> {

    override suspend fun collect(
        collector: FlowCollector<SearchFoodsUiState>
    ) {
        upstream.collect(FilterCollector(collector))
    }

    private class FilterCollector(
        private val downstream: FlowCollector<SearchFoodsUiState>,
    ) : FlowCollector<SearchFoodsUiState> {

        override suspend fun emit(value: SearchFoodsUiState) {
            // Other states are skipped silently; FilterNotFlow forwards exactly those instead.
            if (value.isRemoteSearching) {
                downstream.emit(value)
            }
        }
    }
}
