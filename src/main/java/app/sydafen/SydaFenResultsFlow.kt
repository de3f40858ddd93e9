package app.sydafen

import androidx.paging.PagingData
import app.data.entity.SydaFenQueryKeyWithResult
import app.seldarel.SydaFenResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Routes each emitted PagingData through SydaFenResultsCollector before it reaches the
 * real collector.
 */
class SydaFenResultsFlow(
  private val flow: Flow<PagingData<SydaFenQueryKeyWithResult>>
) : Flow<PagingData<SydaFenResult>> {

  override suspend fun collect(collector: FlowCollector<PagingData<SydaFenResult>>) {
    flow.collect(SydaFenResultsCollector(collector))
  }
}
