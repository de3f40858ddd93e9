package app.sydafen

import androidx.paging.PagingData
import androidx.paging.map
import app.data.entity.SydaFenQueryKeyWithResult
import app.seldarel.SydaFenResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits exactly one mapped PagingData downstream for each one received.
 */
class SydaFenResultsCollector(
  private val downstream: FlowCollector<PagingData<SydaFenResult>>
) : FlowCollector<PagingData<SydaFenQueryKeyWithResult>> {

  // Transforms every item of the received page before passing it on.
  override suspend fun emit(value: PagingData<SydaFenQueryKeyWithResult>) {
    // Each stored row becomes its search result (SearchResultsMapper.kt).
    downstream.emit(value.map { it.toSydaFenResult() })
  }
}
