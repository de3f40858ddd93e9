/*
 * Runs one remote search for a query: it resets the view model's result map, reads the meal type
 * from saved state, builds a pager over the remote paging source and sends its pages through
 * RemoteResultsCollector to the given collector until collection is cancelled.
 */
package privavex.viewmodel

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.food.Food
import app.galrotra.SearchFoodResultUiState
import co.torravel.mivemex.enums.MealType
import foodsearch.RemoteFoodSearchPagingSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn

internal class FlatMapLatestSuspend(
    private val viewModel: SearchFoodsViewModel
) {

    suspend operator fun invoke(
        collector: FlowCollector<PagingData<SearchFoodResultUiState>>,
        query: String,
    ) {
        // Cleared first so foods from an earlier query cannot be picked after a new search starts.
        viewModel.resultsById.clear()

        // requireNotNull throws if MealType.fromCode yields null, ending this search.
        val type: MealType = requireNotNull(
            viewModel.savedStateHandle.get<Int>("mealTypeId")
                .let { MealType.fromCode(it) }
        )

        val pagingFlow: Flow<PagingData<Food>> = Pager(
            config = PagingConfig(pageSize = 100, enablePlaceholders = false),
            pagingSourceFactory = { RemoteFoodSearchPagingSource(viewModel.searchRepository.dataSource, query, type) },
        ).flow.flowOn(viewModel.searchRepository.dispatchers.io())

        return pagingFlow.collect(RemoteResultsCollector(collector, viewModel))
    }
}
