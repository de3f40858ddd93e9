package app.sydafen

import androidx.paging.PagingData
import androidx.paging.map
import app.seldarel.SydaFenResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits exactly one mapped PagingData downstream for each one received.
 */
class SydaFenResultsCollector(
  private val downstream: FlowCollector<PagingData<SydaFenResult>>
) : FlowCollector<PagingData<SydaFenResult>> {

  // Transforms every item of the received page before passing it on.
  override suspend fun emit(value: PagingData<SydaFenResult>) {
    // A fresh SearchResultsMapper is created for every PagingData emitted.
    downstream.emit(value.map(SearchResultsMapper()))
  }
}
