/*
 * Keeps the local activity list in step with the remote source for a Paging pager. A refresh runs
 * the sync use case on the primary dispatcher and then calls each registered listener, while
 * prepend and append end at once. An exception from the sync is returned as a paging error, not
 * thrown.
 */
package physicalactivity.paging

import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.InitializeAction
import androidx.paging.RemoteMediator.MediatorResult
import kotlinx.coroutines.withContext
import physicalactivity.items.ActivityListItem
import physicalactivity.usecase.SyncPhysicalActivitiesUseCase

@OptIn(ExperimentalPagingApi::class)
class SearchPhysicalActivitiesMediator(
  private val remoteSource: SyncPhysicalActivitiesUseCase,
  dispatchers: ServiceProviderImpl,
) : RemoteMediator<Any, ActivityListItem>() {
  private val dispatchers: ServiceProvider = dispatchers

  // Callbacks run after each successful refresh
  val onQueryResponseListeners = mutableListOf<() -> Unit>()

  /**
   * Asks Paging to run a REFRESH load as soon as the pager starts, so the sync happens before the
   * first page is read.
   */
  override suspend fun initialize(): InitializeAction {
    return InitializeAction.LAUNCH_INITIAL_REFRESH
  }

  override suspend fun load(
    loadType: LoadType,
    state: PagingState<Any, ActivityListItem>,
  ): MediatorResult {
    val actionTaken = true
    when (loadType) {
      // Nothing is fetched page by page, so reporting the end of pagination stops Paging from
      // asking again in either direction.
      LoadType.PREPEND, LoadType.APPEND -> return MediatorResult.Success(actionTaken)
      LoadType.REFRESH -> {
        return withContext(dispatchers.getPrimary()) {
          try {
            remoteSource.invoke()
            // Listeners run only after the sync returns without throwing, and a throwing listener
            // also ends in MediatorResult.Error.
            onQueryResponseListeners.forEach { it() }
            MediatorResult.Success(actionTaken)
          } catch (exception: Exception) {
            MediatorResult.Error(exception)
          }
        }
      }
    }
  }
}
