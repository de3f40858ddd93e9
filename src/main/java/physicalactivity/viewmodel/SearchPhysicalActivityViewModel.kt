package physicalactivity.viewmodel

import analytics.events.EventLogger
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.map
import app.search.ui.SearchPhysicalActivityResultUiState
import app.search.ui.SearchPhysicalActivityResultUiState.Result
import app.search.ui.SearchPhysicalActivityUiState
import app.ui2.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import physicalactivity.paging.SearchPhysicalActivitiesMediator
import physicalactivity.items.ActivityListItem
import physicalactivity.paging.SearchPhysicalActivitiesPagerHolder

internal class SearchPhysicalActivityViewModel @Inject constructor(
    private val pagerHolder: SearchPhysicalActivitiesPagerHolder,
    physicalActivitiesMediator: SearchPhysicalActivitiesMediator,
    val navigator: EventLogger,
) : BaseViewModel() {

    /**
     * Read by the paging source factory; flatMapLatest writes it before each new pager collection.
     */
    private var query: String? = null

    /** The source the list shows now: invalidated when the mediator has stored new activities. */
    private var pagingSource: androidx.paging.PagingSource<*, *>? = null
    private val queryState = MutableStateFlow(query)

    /**
     * cachedIn keeps loaded pages in viewModelScope, shared by every collector.
     */
    @OptIn(ExperimentalCoroutinesApi::class, ExperimentalPagingApi::class)
    val pagingFlow = run {
        val pager = Pager(
            config = PagingConfig(pageSize = Int.MAX_VALUE, enablePlaceholders = false),
            initialKey = "",
            remoteMediator = physicalActivitiesMediator,
            pagingSourceFactory = { pagerHolder.createPagingSource(query).also { pagingSource = it } },
        )
        // The latest query is kept for the paging source factory before the pager is collected again
        queryState
            .distinctUntilChangedBy { it?.trim() }
            .flatMapLatest { newQuery ->
                query = newQuery
                pager.flow
            }
            .map { page -> page.map { item -> item.toResult() } }
    }.cachedIn(viewModelScope)

    /** A row of the list: picking it selects its activity, with its minutes where it has some. */
    private fun ActivityListItem.toResult(): SearchPhysicalActivityResultUiState {
        val code = activity.physicalActivity.code
        return when (this) {
            is ActivityListItem.ActivityWithDuration ->
                Result.Item(code, activity.name, minutes, false) { selectPhysicalActivity(code, minutes) }
            is ActivityListItem.ActivityWithMinutes ->
                Result.Item(code, activity.name, minutes.toLong(), false) { selectPhysicalActivity(code, minutes.toLong()) }
            is ActivityListItem.ActivityWithoutLog ->
                Result.Section(code, activity.name) { selectPhysicalActivity(code, null) }
        }
    }

    /**
     * Copied into each selection event when it is created; later changes do not alter an event
     * already emitted.
     */
    var selectionPending = false

    val uiState = MutableStateFlow(
        SearchPhysicalActivityUiState(
            isRefreshing = false,
            error = null,
            isStarting = true,
            refreshAdapter = false,
            hasResults = false,
            isEmpty = false,
            selectPhysicalActivityEvent = null,
            canClearInput = false,
            onRefresh = { RefreshAction(this)() },
        ),
    )

    /** The search field's text: a new query for the pager, and whether the field can be cleared. */
    fun onQueryChanged(query: String?) {
        queryState.value = query
        QueryAction(this, query)()
    }

    val uiStateFlow = uiState.asStateFlow()

    fun onErrorHandledAction() = OnErrorHandledAction(this)()

    fun onRefreshHandledAction() = OnRefreshHandledAction(this)()

    fun onSelectEventHandledAction() = OnSelectEventHandledAction(this)()

    init {
        // Every query response from the mediator renews the list's source, which reads what it stored.
        // (An adapter refresh would run the mediator again, whose answer would ask for it again.)
        physicalActivitiesMediator.onQueryResponseListeners.add { pagingSource?.invalidate() }
    }

    fun selectPhysicalActivity(eventCode: String, durationInMinutes: Long?) {
        viewModelScope.launch {
            uiState.update {
                it.copy(
                    selectPhysicalActivityEvent =
                        SearchPhysicalActivityUiState.SelectPhysicalActivityEvent(
                            eventCode,
                            durationInMinutes,
                            setAsResult = selectionPending,
                        ),
                )
            }
        }
    }
}
