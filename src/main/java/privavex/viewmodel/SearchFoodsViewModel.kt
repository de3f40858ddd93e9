package privavex.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.config.AppUrls
import app.galrotra.SearchFoodsUiState
import app.food.Food
import app.ui2.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transformLatest

internal class SearchFoodsViewModel(
    private val foodRepository: PrivaVexLocalSource,
    val searchRepository: PrivaVexRemoteSource,
    private val settings: FirebaseEventLogger,
    val savedStateHandle: SavedStateHandle,
    val cache: FoodManagerImpl
) : BaseViewModel() {

    /**
     * Filled as remote pages map and cleared on each new remote query; read when a food is
     * selected.
     */
    val resultsById = mutableMapOf<Long, Food>()

    val intentState =
        MutableStateFlow(SearchFoodsUiState())

    val state =
        intentState.asStateFlow()

    private val queryFlow: Flow<String> =
        SearchQueryFlow(state).distinctUntilChanged()

    /**
     * Query changes are debounced before history paging starts, and cachedIn keeps loaded pages in
     * viewModelScope for re-collection.
     */
    val historyPagingData =
        queryFlow.debounce(AppUrls.cacheTimeoutSeconds)
            .transformLatest(HistorySearchCoroutine(this))
            .cachedIn(viewModelScope)

    private val queryFlowNot: Flow<SearchFoodsUiState> =
        FilterNotFlow(state).distinctUntilChanged()

    /**
     * Remote-off states emit empty data at once; remote-on queries emit pages after debounce.
     * merge forwards both branches as they emit.
     */
    val searchPagingData =
        merge(
            queryFlowNot.mapLatest(RemotePagingDataFactory::invoke),
            SearchQueryFlow2(
                FilterFlow(state)
            )
                .distinctUntilChanged()
                .debounce(AppUrls.cacheTimeoutSeconds)
                .transformLatest(FlatMapLatestSuspend(this)::invoke)
        )
            .cachedIn(viewModelScope)
}
