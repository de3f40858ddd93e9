package app.measurement

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.rxjava3.RxRemoteMediator
import io.reactivex.rxjava3.core.Single
import measurement.MeasurementCategory
import usecase.SyncMeasurementsUseCase

/**
 * The measurement types' remote side: a refresh fetches the patient's measurements from the server
 * into the local store, then the repository's page is loaded again from it (the store tells no one
 * of its changes). The types fit in one page, so there is nothing to prepend or append.
 */
@OptIn(ExperimentalPagingApi::class)
class MeasurementTypesRemoteMediator(
    private val repository: MeasurementRepository,
    private val syncMeasurements: SyncMeasurementsUseCase,
) : RxRemoteMediator<Int, MeasurementCategory>() {

    override fun loadSingle(loadType: LoadType, state: PagingState<Int, MeasurementCategory>): Single<MediatorResult> {
        if (loadType != LoadType.REFRESH) {
            return Single.just(MediatorResult.Success(endOfPaginationReached = true))
        }
        return syncMeasurements()
            .doOnComplete {
                // The BMIs are derived from the stored weights and heights once; they are derived again.
                repository.cache = null
                repository.pages?.invalidate()
            }
            .toSingle<MediatorResult> { MediatorResult.Success(endOfPaginationReached = true) }
            .onErrorReturn { MediatorResult.Error(it) }
    }
}
