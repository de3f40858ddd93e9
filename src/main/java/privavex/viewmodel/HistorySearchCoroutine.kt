/*
 * Pages database food search results for one query and maps each food to a search result UI item,
 * with the paging source run on the repository's IO dispatcher.
 */
package privavex.viewmodel

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import app.galrotra.SearchFoodResultUiState
import foodsearch.DatabaseFoodSearchPagingSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

internal fun historySearch(
  searchQuery: String,
  viewModel: SearchFoodsViewModel,
): Flow<PagingData<SearchFoodResultUiState>> {
  val pager = Pager(PagingConfig(Int.MAX_VALUE, enablePlaceholders = false)) {
    DatabaseFoodSearchPagingSource(viewModel.foodRepository.dataSource, searchQuery)
  }

  val flow = pager
    .flow
    .flowOn(viewModel.foodRepository.dispatchers.io())

  // A fresh mapper is built for each PagingData the pager emits.
  return flow.map { pagingData ->
    val mapper = SearchResultMapper(viewModel)
    pagingData.map { food -> mapper(food) }
  }
}
