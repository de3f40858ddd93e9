package privavex.viewmodel

import androidx.paging.PagingData
import app.galrotra.SearchFoodResultUiState
import app.galrotra.SearchFoodsUiState

/**
 * The state is ignored; every call returns a new empty PagingData.
 */
internal object RemotePagingDataFactory {

    // Remote results stay empty while remote search is off.
    suspend operator fun invoke(
        state: SearchFoodsUiState
    ): PagingData<SearchFoodResultUiState> = PagingData.empty()

}
