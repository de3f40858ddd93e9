/*
 * Turns one search query into a stream of paged UI results. It waits for the patient, then picks
 * page sizes from the sort option. Next it builds a Pager from a remote mediator and a paging
 * source obtained through the query's hash code. The pager runs on the storage's primary
 * dispatcher and is cached in the caller's coroutine scope. PagingDataMapCollector then maps each
 * PagingData to UI state before it reaches the collector.
 */
package sydafen.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.sydafen.SydaFenManagerImpl
import app.sydafen.SydaFenResultsFlow
import app.seldarel.SydaFenQuery
import co.torravel.mivemex.sydafen.data.model.SydaFenSortOption
import sydafen.SydaFenResultUiState
import sydafen.mediator.SydaFenResultMediator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.rx3.await

class SearchResultFlatMapLatest(
    private val viewModel: SydaFenViewModel
) {
    @OptIn(ExperimentalPagingApi::class)
    suspend fun transform(
        collector: FlowCollector<PagingData<SydaFenResultUiState>>,
        value: SydaFenQuery
    ) {
        val repository = viewModel.patientRepository
        // Suspends until the patient source yields the signed-in patient's id.
        val patient = repository.observePatientChanges().await()
        // Only BEST_FIT uses distance. It loads 30 items first and then 10 per page, while other
        // sorts load 10 first and then 5 per page.
        val useDistance = value.sortOption == SydaFenSortOption.BEST_FIT
        val pageSize = if (useDistance) 10 else 5
        val initialLoadSize = if (useDistance) 30 else 10
        // Paging requires maxSize to be at least pageSize plus twice the prefetch distance, which
        // defaults to pageSize. That is 30 for BEST_FIT and 15 otherwise, both within 50.
        val config = PagingConfig(
            pageSize = pageSize,
            enablePlaceholders = false,
            initialLoadSize = initialLoadSize,
            maxSize = 50
        )
        // The cast requires the manager to be a SydaFenManagerImpl, which exposes the storage and
        // APIs that the mediator and the paging source need.
        val sydaFenManager = viewModel.sydaFenManager as SydaFenManagerImpl
        val remoteMediator = SydaFenResultMediator(
            patient,
            value,
            sydaFenManager.storage,
            sydaFenManager.service,
            sydaFenManager.scoreCalculator,
            sydaFenManager.topScoreApi,
            sydaFenManager.fieldsApi,
            sydaFenManager.resultsApi,
            sydaFenManager.profileApi,
            sydaFenManager.reviewApi
        )
        // flowOn moves the pager's upstream work onto this dispatcher, while collection stays in
        // the caller's context.
        val dispatcher = sydaFenManager.storage.getPrimary()
        // Pager calls the factory again after each invalidation, so each refresh gets a fresh
        // paging source for the same query hash.
        val resultsFlow = Pager(
            config = config,
            remoteMediator = remoteMediator,
            pagingSourceFactory = { sydaFenManager.topScoreApi.getPager(value.hashCode()) }
        ).flow.flowOn(dispatcher)
        val searchResultsFlow = SydaFenResultsFlow(resultsFlow)
        // Loaded pages are shared within this query's collection, so a new collector does not
        // restart loading. The cache ends when a new query replaces this one.
        val pagedData = searchResultsFlow.cachedIn(CoroutineScope(currentCoroutineContext()))
        // Each page is mapped to its UI state before it reaches the downstream collector.
        collector.emitAll(
            object : Flow<PagingData<SydaFenResultUiState>> {
                override suspend fun collect(downstream: FlowCollector<PagingData<SydaFenResultUiState>>) {
                    // Each collection gets a new PagingDataMapCollector, which reloads the top
                    // score for every PagingData emitted.
                    pagedData.collect(PagingDataMapCollector(downstream, useDistance, viewModel))
                }
            }
        )
    }
}
