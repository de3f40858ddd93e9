package physicalactivity.paging

import app.paging.Pager
import physicalactivity.usecase.PhysicalActivityRepository

class SearchPhysicalActivitiesPagerHolder(private val useCase: PhysicalActivityRepository) {
  var query: String? = null

  /**
   * Each new source reads query when it is created, and a null query is searched as an empty
   * string.
   */
  val pager =
    Pager(
      pagingSourceFactory = { SearchPhysicalActivitiesPagingSource(useCase, query.orEmpty()) }
    )
}
