/*
 * Runs a paged search over physical activities. Each query written to queryState restarts the
 * Pager flow, whose paging source is built from the latest query. The paged results are cached in
 * viewModelScope. The UI state carries the lambda that sets the query, and search passes a chosen
 * id and name to the repository.
 */
package co.torravel.mivemex.physicalactivity.ui.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn

import co.torravel.mivemex.base.BaseViewModel

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

import navigation.AppNavigator
import navigation.Navigator

import providers.ResourceProvider

import search.PhysicalActivityRemoteMediator
import search.PhysicalActivitySearchRepository

import uistate.SearchPhysicalActivityUiState

class SearchPhysicalActivityViewModel(
    private val searchRepository: PhysicalActivitySearchRepository,
    searchListener: PhysicalActivityRemoteMediator,
    private val resourceProvider: ResourceProvider,
    physicalActivityRepository: AppNavigator
) : BaseViewModel() {

    private val physicalActivityRepository: Navigator = physicalActivityRepository

    var isSearchActive: Boolean = false

    var query: String? = null

    /**
     * Takes query's value at construction, null here, so the first paging source is built with no
     * query.
     */
    private val queryState = MutableStateFlow(query)

    @OptIn(ExperimentalPagingApi::class, ExperimentalCoroutinesApi::class)
    val searchResults = run {
        val pager = Pager(
            PagingConfig(pageSize = Int.MAX_VALUE, enablePlaceholders = false),
            "",
            searchListener
        ) {
            searchRepository.pagingSource(query)
        }
        queryState
            .flatMapLatest { queryString ->
                query = queryString
                pager.flow
            }
            .cachedIn(viewModelScope)
    }

    /**
     * The trailing lambda writes typed text into queryState, which restarts the search flow above.
     */
    private val uiStateMutable = MutableStateFlow(
        SearchPhysicalActivityUiState(
            false,
            null,
            true,
            false,
            false,
            false,
            null,
            false,
            { text -> queryState.value = text }
        )
    )
    val uiState = uiStateMutable.asStateFlow()

    init {
        // Clears isSearchActive each time the mediator calls its listeners.
        searchListener.listeners.add { isSearchActive = false }
    }

    /**
     * Runs on viewModelScope, so the selection is cancelled if the ViewModel is cleared first.
     */
    fun search(id: Long?, name: String?) {
        viewModelScope.launch {
            searchRepository.select(id, name)
        }
    }
}
