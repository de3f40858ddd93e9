package physicalactivity.paging

import app.paging.PagingSource
import app.paging.PagingSource.LoadParams
import app.paging.PagingSource.LoadResult
import app.paging.PagingState
import physicalactivity.model.PhysicalActivity
import physicalactivity.usecase.PhysicalActivityRepository

class SearchPhysicalActivitiesPagingSource(
  private val searchPhysicalActivitiesUseCase: PhysicalActivityRepository,
  private val query: String?,
) : PagingSource<Any, PhysicalActivity>() {

  /**
   * A null key makes every refresh reload the full result from the start.
   */
  override fun getRefreshKey(state: PagingState<Any, PhysicalActivity>): Any? {
    return null
  }

  /**
   * The whole search result comes back as one page. Null previous and next keys mean no further
   * loads.
   */
  override suspend fun load(params: LoadParams<Any>): LoadResult<Any, PhysicalActivity> {
    val list = searchPhysicalActivitiesUseCase.invoke(query)
    return LoadResult.Page(list, null, null)
  }
}
