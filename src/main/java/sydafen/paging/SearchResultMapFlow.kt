/*
 * Converts every upstream UI state into a SydaFenQuery built from its sort option and filter
 * selections. It emits one query per state, without skipping repeats.
 */
package sydafen.paging

import app.seldarel.SydaFenQuery
import sydafen.SydaFenUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchResultMapFlow(
    private val upstream: Flow<SydaFenUiState>
) : Flow<SydaFenQuery> {
    override suspend fun collect(collector: FlowCollector<SydaFenQuery>) {
        upstream.collect(
            object : FlowCollector<SydaFenUiState> {
                override suspend fun emit(value: SydaFenUiState) {
                    collector.emit(
                        SydaFenQuery(
                            sortOption = value.sortedBy,
                            expertiseIds = value.filteredExpertises,
                            languageIds = value.filteredLanguages,
                            tagIds = value.filteredCountries
                        )
                    )
                }
            }
        )
    }
}
