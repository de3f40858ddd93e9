/*
 * Maps every item of each history page to a result row with SearchResultMapper, building a new
 * mapper per item, and emits the mapped PagingData downstream.
 */
package privavex.viewmodel

import androidx.paging.PagingData
import androidx.paging.map
import app.food.Food
import app.galrotra.SearchFoodResultUiState
import kotlinx.coroutines.flow.FlowCollector

internal class HistoryMapCollector(
    private val downstream: FlowCollector<PagingData<SearchFoodResultUiState>>,
    private val viewModel: SearchFoodsViewModel
) : FlowCollector<PagingData<Food>> {

    override suspend fun emit(value: PagingData<Food>) {
        val mapped = value.map { SearchResultMapper(viewModel).invoke(it) }
        downstream.emit(mapped)
    }
}
