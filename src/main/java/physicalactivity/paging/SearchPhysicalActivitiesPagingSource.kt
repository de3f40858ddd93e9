/*
 * Loads the whole search result for a fixed query as one page with no previous or next key, so
 * Paging never asks for more.
 */
package physicalactivity.paging

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import physicalactivity.items.ActivityListItem
import physicalactivity.usecase.SearchPhysicalActivitiesUseCase

class SearchPhysicalActivitiesPagingSource(
  private val searchPhysicalActivitiesUseCase: SearchPhysicalActivitiesUseCase,
  private val query: String?,
) : PagingSource<Any, ActivityListItem>() {

  /**
   * With no keys in use, a refresh reloads the full list from the start.
   */
  override fun getRefreshKey(state: PagingState<Any, ActivityListItem>): Any? {
    return null
  }

  override suspend fun load(params: LoadParams<Any>): LoadResult<Any, ActivityListItem> {
    // Exceptions from the use case are not turned into LoadResult.Error here and propagate out of
    // load.
    val list = searchPhysicalActivitiesUseCase.invoke(query)
    return LoadResult.Page(list, null, null)
  }
}
