/*
 * Maps every item of each remote page through CacheResultContinuation, which records the food by
 * id and yields a result row, then emits the mapped PagingData downstream.
 */
package privavex.viewmodel

import androidx.paging.PagingData
import androidx.paging.map
import app.food.Food
import app.galrotra.SearchFoodResultUiState
import kotlinx.coroutines.flow.FlowCollector

internal class RemoteResultsCollector(
    private val downstream: FlowCollector<PagingData<SearchFoodResultUiState>>,
    private val viewModel: SearchFoodsViewModel
) : FlowCollector<PagingData<Food>> {
    override suspend fun emit(
        value: PagingData<Food>
    ) {
        return value.map {
            CacheResultContinuation(viewModel).invoke(it)
        }.let { downstream.emit(it) }
    }
}
