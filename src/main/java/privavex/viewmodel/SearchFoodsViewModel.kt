/*
 * Holds the food search screen state and two paged result streams driven by it. Query changes feed
 * a debounced history search, and states split by isRemoteSearching feed either empty remote pages
 * or a debounced remote search; both streams are cached in viewModelScope. Foods from remote
 * results are kept in resultsById so that a later selection can find them.
 */
package privavex.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import analytics.events.FirebaseEventLogger
import app.bundle.ClearSearchResults
import app.bundle.FoodSearchEventHandler
import app.bundle.ResetSearchState
import app.config.AppUrls
import app.galrotra.SearchFoodsUiState
import app.food.Food
import app.meal.intent.FoodSearchEvent
import app.ui2.BaseViewModel
import food.manager.FoodManagerImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transformLatest
import privavex.usecase.PrivaVexLocalSource
import privavex.usecase.PrivaVexRemoteSource

internal class SearchFoodsViewModel(
    val foodRepository: PrivaVexLocalSource,
    val searchRepository: PrivaVexRemoteSource,
    val settings: FirebaseEventLogger,
    val savedStateHandle: SavedStateHandle,
    val cache: FoodManagerImpl
) : BaseViewModel() {

    /**
     * Filled while remote pages are mapped, cleared at the start of each remote query, and read
     * first when a food is selected.
     */
    val resultsById = mutableMapOf<Long, Food>()

    val mutableState =
        MutableStateFlow(SearchFoodsUiState())

    val state =
        mutableState.asStateFlow()

    private val queryFlow: Flow<String> =
        SearchQueryFlow(state).distinctUntilChanged()

    /**
     * flatMapLatest drops the previous history search whenever a new distinct debounced query
     * arrives.
     */
    val historyPagingData =
        queryFlow.debounce(AppUrls.cacheTimeoutSeconds)
            .flatMapLatest { historySearch(it, this) }
            .cachedIn(viewModelScope)

    private val queryFlowNot: Flow<SearchFoodsUiState> =
        FilterNotFlow(state).distinctUntilChanged()

    /**
     * Non-remote states map straight to empty pages, while remote states are deduplicated,
     * debounced and searched; transformLatest cancels a running search when a newer query comes.
     */
    val searchPagingData =
        merge(
            queryFlowNot.mapLatest(RemotePagingDataFactory::invoke),
            RemoteSearchQueryFlow(
                FilterFlow(state)
            )
                .distinctUntilChanged()
                .debounce(AppUrls.cacheTimeoutSeconds)
                .transformLatest(FlatMapLatestSuspend(this)::invoke)
        )
            .cachedIn(viewModelScope)

    fun onIntent(event: FoodSearchEvent) = FoodSearchEventHandler(this)(event)

    /** The food picked from the results, or from the foods stored before (OnIntentContinuation). */
    suspend fun selectFood(event: FoodSearchEvent.FoodSelected) = OnIntentContinuation(this, event).invoke()

    fun onErrorHandled() = ClearSearchResults(this)()

    fun onFoodSelectedHandled() = ResetSearchState(this)()
}
