/*
 * Drives food search with two paged result streams that share one query. Each text change pushes
 * the query into a state flow that restarts the local pager and clears the searching flag. Remote
 * paging waits until searchRemote sets that flag to true, then pages the API with the current
 * text. Load errors from either adapter reset the flag and are copied into the UI state, together
 * with whether any query text is present.
 */
package co.torravel.mivemex.food.ui

import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.map
import co.torravel.mivemex.analytics.data.EventPropertiesWithoutValue
import co.torravel.mivemex.base.BaseViewModel
import co.torravel.mivemex.enums.MealType
import co.torravel.mivemex.food.Food
import fooddata.FoodSearchApi
import fooddata.FoodStore
import foodsearch.SearchUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tracking.Analytics
import tracking.AnalyticsService

class SearchFoodsViewModel(
    private val foodStore: FoodStore,
    private val foodSearchApi: FoodSearchApi,
    analyticsService: AnalyticsService
) : BaseViewModel() {
    private val analytics: Analytics = analyticsService

    lateinit var mealType: MealType

    private val query = MutableStateFlow<String?>(null)
    private val searching = MutableStateFlow(false)

    // A new text reloads the local matches, and lets the next searchRemote restart the remote pager.
    var searchQuery: String? = null
        set(value) {
            field = value
            query.value = value
            searching.value = false
        }
    /**
     * A page size of Int.MAX_VALUE loads all local matches in one page. Re-collecting the pager
     * flow on each query emission lets the factory read the current searchQuery.
     */
    val localFoods = Pager(PagingConfig(pageSize = Int.MAX_VALUE, enablePlaceholders = false)) {
        foodStore.search(searchQuery)
    }.let { pager ->
        this.query.flatMapLatest {
            pager.flow.map { paging -> paging.map { mapFood(it) } }
        }
    }.cachedIn(viewModelScope)

    // Remote results are only loaded once a remote search has been requested
    val remoteFoods = Pager(PagingConfig(pageSize = 100, enablePlaceholders = false)) {
        foodSearchApi.search(searchQuery)
    }.let { pager ->
        this.searching.filter { it }.map { searchQuery }.flatMapLatest {
            pager.flow.map { paging -> paging.map { mapFood(it) } }
        }
    }.cachedIn(viewModelScope)

    private val uiState = MutableStateFlow(SearchUiState())

    val uiStateFlow = uiState.asStateFlow()

    private fun mapFood(food: Food) = SearchFoodsItem.FoodItem(food.id.toLong(), food.translatedName) { analytics }

    fun onLoadStatesUpdated(loadState: CombinedLoadStates) {
        // Takes the first error in the order append, prepend, refresh. For example, when both an
        // append and a refresh error are present, the append error is reported.
        val stateLoadError = loadState.append as? LoadState.Error
            ?: loadState.prepend as? LoadState.Error
            ?: loadState.refresh as? LoadState.Error

        stateLoadError
            ?.let {
                viewModelScope.launch {
                    searching.update { false }
                    // hasQuery is false for a null or blank query; for example, "  " gives false.
                    uiState.update { state ->
                        state.copy(
                            error = it.error,
                            hasQuery = searchQuery?.isNotBlank() ?: false
                        )
                    }
                }
            }
    }

    fun searchRemote(source: String) {
        viewModelScope.launch {
            searching.update { true }
            uiState.update {
                it.copy(
                    hasQuery = false,
                    loading = Unit
                )
            }
        }
        analytics.track(
            "search_more_foods",
            EventPropertiesWithoutValue("food_diary_search", source, "patient_food_diary")
        )
    }
}
