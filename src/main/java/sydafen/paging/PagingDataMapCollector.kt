/*
 * Converts each PagingData of raw search results into PagingData of UI states and forwards it
 * downstream. When distance is used, it first loads the professionals' top score on the storage's
 * primary dispatcher so the mapper can mark the best match. Otherwise the top score stays 0f.
 */
package sydafen.paging

import androidx.paging.PagingData
import androidx.paging.map
import app.sydafen.SydaFenManagerImpl
import app.sydafen.TopScoreLoader
import app.seldarel.SydaFenResult
import kotlinx.coroutines.withContext
import sydafen.SydaFenResultUiState
import kotlinx.coroutines.flow.FlowCollector

class PagingDataMapCollector(
    private val downstream: FlowCollector<PagingData<SydaFenResultUiState>>,
    private val useDistance: Boolean,
    private val viewModel: SydaFenViewModel
) : FlowCollector<PagingData<SydaFenResult>> {
    override suspend fun emit(value: PagingData<SydaFenResult>) {
        val topScore: Float = if (useDistance) {
            val sydaFenManager = viewModel.sydaFenManager as SydaFenManagerImpl
            val dispatcher = sydaFenManager.storage.getPrimary()
            withContext(dispatcher) { TopScoreLoader(sydaFenManager).getProfessionalsTopScore() }
        } else {
            0f
        }
        val mapper = SearchResultMapper(viewModel, useDistance, topScore)
        // One mapper instance serves every item of this PagingData, because map only registers a
        // per-item transform on the pages.
        val pageEventHolder = value.map { mapper.map(it) }
        downstream.emit(pageEventHolder)
    }
}
