/*
 * Maps a flow of search screen states to a flow of query strings by wrapping each downstream
 * collector. Nothing runs until collect is called, and each collect subscribes to the upstream
 * afresh.
 */
package privavex.viewmodel

import app.galrotra.SearchFoodsUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Projects each state to its query text; repeats pass through, so callers apply
 * distinctUntilChanged.
 */
internal class RemoteSearchQueryFlow(
    private val upstream: Flow<SearchFoodsUiState>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(SearchQueryCollector(collector))
    }

    private class SearchQueryCollector(
        private val downstream: FlowCollector<String>
    ) : FlowCollector<SearchFoodsUiState> {

        override suspend fun emit(value: SearchFoodsUiState) {
            // Emit suspends until the downstream has handled the text, so the upstream waits for
            // it.
            downstream.emit(value.searchQueryTextField.text)
        }
    }
}
