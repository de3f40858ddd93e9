/*
 * Forwards upstream UI states unchanged, except any state whose starting flag is true, which is
 * dropped.
 */
package sydafen.paging

import sydafen.SydaFenUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchResultFilterFlow(
    private val upstream: Flow<SydaFenUiState>
) : Flow<SydaFenUiState> {
    /**
     * Every collect call starts its own collection of upstream, and this wrapper keeps no state
     * between emissions.
     */
    override suspend fun collect(collector: FlowCollector<SydaFenUiState>) {
        upstream.collect(
            object : FlowCollector<SydaFenUiState> {
                override suspend fun emit(value: SydaFenUiState) {
                    if (!value.starting) {
                        collector.emit(value)
                    }
                }
            }
        )
    }
}
