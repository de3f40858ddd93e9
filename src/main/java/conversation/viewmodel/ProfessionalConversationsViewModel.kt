package conversation.viewmodel

import androidx.paging.PagingConfig
import app.config.AppUrls
import app.mivemex.injection.ProfessionalConversationsUiState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.update

class ProfessionalConversationsViewModel(
        private val pagingSource: ChatPagingSource,
        internal val pagingHolder: ChatPagingHolder,
        private val repository: ConversationRepository) : BaseViewModel() {

    private var showArchived = false
    /**
     * Only seeded from showArchived. Later writes to that var never reach this flow.
     */
    private val archivedFilter = MutableStateFlow(showArchived)
    private val uiState = MutableStateFlow(ProfessionalConversationsUiState())

    /**
     * With no replay, an event emitted while nothing is collecting is lost rather than delivered
     * later.
     */
    internal val refreshEvents = MutableSharedFlow<Unit>(replay = 0)
    private val invalidateEvents = MutableSharedFlow<Unit>(replay = 0)
    private val archiveEvents = MutableSharedFlow<Unit>(replay = 0)

    val refreshFlow = refreshEvents.asSharedFlow()
    val invalidateFlow = invalidateEvents.asSharedFlow()
    val archiveFlow = archiveEvents.asSharedFlow()
    val uiStateFlow = uiState.asStateFlow()

    // A new pager is started whenever the archived filter changes.
    @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
    val pagingFlow = PagingConfig(pageSize = 20, prefetchDistance = 20, enablePlaceholders = false, initialLoadSize = 60)
            .let { config ->
                archivedFilter
                        .debounce(AppUrls.cacheTimeoutSeconds)
                        .flatMapLatest { isArchived -> pagingHolder.pagerFlow(isArchived, config) }
            }

    init {
        // Registers this view model with the injected source's refresh listeners.
        pagingSource.refreshListeners += ConversationsRefreshListener(this)
    }

    private fun setArchived(isArchived: Boolean, conversationId: String) {
        // Both branches make the call on the io scheduler, then run the mapping step and the
        // consumers on the main thread.
        val disposable = if (isArchived) {
            repository.api.archiveConversation(conversationId)
                    .map(ResponseMapper())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(ResponseHandler(repository))
                    .subscribe(ArchiveSuccessConsumer(this), ArchiveErrorConsumer(this))
        } else {
            repository.api.unarchiveConversation(conversationId)
                    .map(ListMapper())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(ConversationSyncTask(repository))
                    .subscribe(UnarchiveSuccessConsumer(this), UnarchiveErrorConsumer(this))
        }
        // Tracked in disposables together with the view model's other subscriptions.
        disposables.add(disposable)
    }

    internal fun setError(error: Throwable) {
        // The update is atomic, and only the error field changes while the rest of the state is
        // kept.
        uiState.update { it.copy(error = error) }
    }
}
