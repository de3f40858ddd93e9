/*
 * Holds the state of the patient conversation list. It owns a state flow for the UI and three
 * shared flows, for refresh, mark-read and category requests, which other code emits into. It also
 * owns a paged flow of list items. The pager loads from the repository's paging source, and the
 * refresh source acts as its remote mediator. When that source signals a refresh, the view model
 * invalidates the paging source so the list reloads.
 */
package conversation.viewmodel

import analytics.events2.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.conversation.injection.PatientConversationItemUiState
import app.conversation.injection.PatientConversationsUiState
import app.ui2.BaseViewModel
import co.torravel.mivemex.enums.ConversationCategory
import conversation2.IsPatientConversationsEnabledUseCase
import privavex.mapping.MessagePagingHolder
import privavex.mapping.RefreshPagingSource
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update

@OptIn(ExperimentalPagingApi::class)
internal class PatientConversationsViewModel(
  refreshSource: RefreshPagingSource,
  val repository: MessagePagingHolder,
  val mivemexAnalytics: AnalyticsTracker,
  val permissions: IsPatientConversationsEnabledUseCase,
) : BaseViewModel() {
  /**
   * The list starts in the starting state with nothing allowed or loaded. The trailing lambda
   * passes refresh() as the state's refresh action.
   */
  val uiState = MutableStateFlow(
    PatientConversationsUiState(
      canCreateNewConversation = false,
      isRefreshing = false,
      hasResults = false,
      isStarting = true,
      isEmpty = false,
      error = null,
    ) { refresh() }
  )
  /**
   * These have no replay or buffer, so each emit waits for the current subscribers and is lost if
   * none are collecting.
   */
  val refreshRequests = MutableSharedFlow<Unit>()
  val markReadRequests = MutableSharedFlow<String>()
  val categoryRequests = MutableSharedFlow<ConversationCategory>()

  val refreshFlow = refreshRequests.asSharedFlow()
  val markReadFlow = markReadRequests.asSharedFlow()
  val categoryFlow = categoryRequests.asSharedFlow()

  val uiStateFlow = uiState.asStateFlow()

  /**
   * The list is mapped once and then cached in the view model scope, so it survives configuration
   * changes and is shared by collectors.
   */
  val conversations: Flow<PagingData<PatientConversationItemUiState>> =
    ConversationsFlow(
      upstream =
          Pager(
            config = PagingConfig(
              pageSize = 20,
              initialLoadSize = 60,
              prefetchDistance = 20,
              enablePlaceholders = false,
            ),
            initialKey = null,
            remoteMediator = refreshSource,
            pagingSourceFactory = { repository.pagingSource() },
          )
            .flow
            .distinctUntilChanged()
            .filterNotNull(),
      viewModel = this,
    )
      .cachedIn(viewModelScope)

  private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
      logUnexpectedError(exception)

      uiState.update { it.copy(error = exception) }
    }
  }

  init {
    // Each refresh signal from the remote source invalidates the local paging source.
    refreshSource.refreshListeners.add { invalidateConversations() }
  }
}
