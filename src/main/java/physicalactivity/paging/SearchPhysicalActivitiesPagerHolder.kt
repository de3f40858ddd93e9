/*
 * Supplies search paging sources for the activity list, both through one held Pager and through a
 * factory for sources used elsewhere.
 */
package physicalactivity.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import physicalactivity.usecase.SearchPhysicalActivitiesUseCase

class SearchPhysicalActivitiesPagerHolder(private val useCase: SearchPhysicalActivitiesUseCase) {
  var query: String? = null

  /**
   * The factory reads query each time Paging asks for a new source, so a changed query applies
   * only after invalidation, and null becomes empty here, unlike createPagingSource.
   */
  val pager =
    Pager(
      config = PagingConfig(pageSize = Int.MAX_VALUE, enablePlaceholders = false),
      pagingSourceFactory = { SearchPhysicalActivitiesPagingSource(useCase, query.orEmpty()) }
    )

  /** A source for the view model's own pager, searching [query] as given. */
  fun createPagingSource(query: String?) = SearchPhysicalActivitiesPagingSource(useCase, query)
}
