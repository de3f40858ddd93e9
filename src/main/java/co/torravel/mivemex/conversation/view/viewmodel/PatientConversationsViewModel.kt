/*
 * Builds a patient's paged conversation list from a Pager that combines a remote mediator with a
 * local store's paging source. The flow is cached in viewModelScope so collectors share the loaded
 * pages. The retry action in the initial UI state emits on refreshEvents. The
 * CoroutineExceptionHandler logs failures and stores them in the state. When the mediator calls
 * back, the store's paging source factory is invalidated so that a fresh source reloads the data.
 */
package co.torravel.mivemex.conversation.view.viewmodel

import analytics.events2.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import co.torravel.mivemex.base.BaseViewModel
import conversationdomain.PermissionService
import conversationpaging.PatientConversationsRemoteMediator
import conversationpaging.PatientConversationsStore
import conversationstate.PatientConversationsUiState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagingApi::class)
class PatientConversationsViewModel(
    conversationsPaginator: PatientConversationsRemoteMediator,
    val conversationStore: PatientConversationsStore,
    val mivemexAnalytics: AnalyticsTracker,
    val conversationsClient: PermissionService
) : BaseViewModel() {
    /**
     * The lambda reads refreshEvents only when invoked, so it works even though that field is
     * declared below.
     */
    val uiState = MutableStateFlow(
        PatientConversationsUiState(false, false, false, true, false, null) {
            viewModelScope.launch { refreshEvents.emit(Unit) }
        }
    )

    val listEvents = MutableSharedFlow<Unit>()
    val refreshEvents = MutableSharedFlow<Unit>()
    val scrollEvents = MutableSharedFlow<Unit>()

    val listFlow = listEvents.asSharedFlow()
    val refreshFlow = refreshEvents.asSharedFlow()
    val scrollFlow = scrollEvents.asSharedFlow()
    val uiStateFlow = uiState.asStateFlow()
    /**
     * Pages hold 20 items and the first load takes 60, which is three pages. A new page is
     * requested when 20 items remain before the end, and no placeholders are shown.
     */
    val pagedFlow = vt.b0_2(
        np.b_2.v(
            Pager(
                config = PagingConfig(
                    pageSize = 20,
                    prefetchDistance = 20,
                    enablePlaceholders = false,
                    initialLoadSize = 60
                ),
                remoteMediator = conversationsPaginator,
                pagingSourceFactory = { conversationStore.pagingSourceFactory() }
            ).flow
        )
    )
        .map { pagingData -> pagingData }
        .cachedIn(viewModelScope)

    /**
     * Only handles failures in coroutines launched with this handler in their context.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, t ->
        logUnexpectedError(t)
        uiState.update {
            it.copy(error = t)
        }
    }

    init {
        conversationsPaginator.callbacks.add {
            conversationStore.pagingSourceFactory.invalidate()
        }
    }
}
