package patient.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator.InitializeAction
import androidx.paging.RemoteMediator.MediatorResult
import androidx.paging.rxjava3.RxRemoteMediator
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.LocalDateTime
import patient.data.mapping.PatientDataSource
import patient.data.mapping.PatientLocalDataSource
import patient.ProfessionalPatient
import workplace.WorkplaceRepository
import workplace.WorkplaceRepositoryImpl

@OptIn(ExperimentalPagingApi::class)
internal class PatientRemoteMediator(
  patientsManager: PatientLocalDataSource,
  workplaceRepository: WorkplaceRepositoryImpl,
) : RxRemoteMediator<Int, ProfessionalPatient>() {

  private val patientsManager: PatientDataSource = patientsManager
  private val workplaceRepository: WorkplaceRepository = workplaceRepository

  /** Run after each page of the server's patients is stored. */
  val items = mutableListOf<() -> Unit>()
  var query: String? = null
    set(value) {
      if (value != field) lastRefresh = null
      field = value
    }
  private var lastRefresh: LocalDateTime? = null

  /**
   * A refresh is skipped if the last successful load was less than 15 minutes ago. For example,
   * with `lastRefresh` at 10:00, a check at 10:10 skips and one at 10:16 refreshes. `lastRefresh`
   * lives only in this instance and a new query clears it, so a new mediator or a new query always
   * refreshes.
   */
  override fun initializeSingle(): Single<InitializeAction> {
    return if (
      lastRefresh?.isAfter(LocalDateTime.now().minusMinutes(15)) == true
    ) {
      Single.just(InitializeAction.SKIP_INITIAL_REFRESH)
    } else {
      Single.just(InitializeAction.LAUNCH_INITIAL_REFRESH)
    }
  }

  override fun loadSingle(
    loadType: LoadType,
    state: PagingState<Int, ProfessionalPatient>,
  ): Single<MediatorResult> {
    val pageSize = state.config.pageSize
    return when (loadType) {
      LoadType.REFRESH -> {
        // Workplaces are fetched and saved before patients load. Any failure in the chain becomes
        // `MediatorResult.Error` instead of an error signal. Stored patients are cleared only when
        // no query is set.
        workplaceRepository
          .index()
          .flatMapCompletable { workplaceRepository.save(it) }
          .andThen(loadPatients(pageSize, query.isNullOrBlank(), 1))
          .onErrorReturn { MediatorResult.Error(it) }
      }

      // Loading only moves forward, so prepending always reports the end.
      LoadType.PREPEND -> Single.just(MediatorResult.Success(endOfPaginationReached = true))
      LoadType.APPEND -> {
        val lastPage = state.pages.lastOrNull()
        // Without `nextKey`, the key is taken as two past `prevKey`. For example, `prevKey` 3
        // gives local key 5, which is requested as remote page 6. With no loaded page, remote page 1
        // is requested.
        val nextLocalKey = lastPage?.nextKey ?: lastPage?.prevKey?.plus(2)
        // Local page keys start at 0 while remote pages start at 1
        loadPatients(pageSize, false, nextLocalKey?.plus(1) ?: 1)
          .onErrorReturn { MediatorResult.Error(it) }
      }
    }
  }

  private fun loadPatients(
    pageSize: Int,
    clearExisting: Boolean,
    page: Int,
  ): Single<MediatorResult> {
    // A page shorter than `pageSize` ends pagination: with `pageSize` 20, a page of 13 items is
    // the last. `lastRefresh` is updated only after `createOrUpdate` completes.
    return patientsManager
      .index(pageIndex = page, pageSize = pageSize, filterQuery = query)
      .subscribeOn(Schedulers.io())
      .flatMap { list ->
        patientsManager
          .createOrUpdate(list, clearExisting)
          .subscribeOn(Schedulers.single())
          .andThen(Completable.fromAction { lastRefresh = LocalDateTime.now() })
          .andThen(Completable.fromCallable { items.forEach { it() } }.subscribeOn(Schedulers.single()))
          .andThen(Single.just(MediatorResult.Success(endOfPaginationReached = list.size < pageSize)))
      }
  }
}
