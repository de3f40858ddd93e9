/*
 * Maps each search screen state to its query text; the same text is emitted again whenever other
 * state fields change.
 */
package privavex.viewmodel

import app.galrotra.SearchFoodsUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * Emits the search query text of each UI state.
 */
internal class SearchQueryFlow(
  private val upstream: StateFlow<SearchFoodsUiState>,
) : Flow<String> {
  /**
   * Never completes on its own, since collecting a StateFlow does not end.
   */
  override suspend fun collect(collector: FlowCollector<String>) {
    upstream
      .collect { state ->
        collector.emit(state.searchQueryTextField.text)
      }
  }
}
