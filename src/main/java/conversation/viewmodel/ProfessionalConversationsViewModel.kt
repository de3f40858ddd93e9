/*
 * Serves a paged list of professional conversations that switches between archived and active
 * ones, and archives or unarchives single conversations. Each settled value of archivedFilter
 * builds a new Pager, with pagingSource as its mediator and pagingHolder supplying its sources;
 * the rows are mapped and cached in viewModelScope. Archive and unarchive calls run as Rx chains.
 * On success they invalidate the holder's current source so the list reloads, and failures land in
 * uiState as the error.
 */
package conversation.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.map
import app.conversation2.ConversationRepository
import app.conversation2.ConversationSyncTask
import app.conversation2.ListMapper
import app.conversation2.ResponseHandler
import app.conversation2.ResponseMapper
import app.ui2.BaseViewModel
import conversation.ConversationEntity
import app.config.AppUrls
import app.mivemex.injection.ProfessionalConversationsUiState
import app.mivemex.injection.ToggleArchiveProfessionalConversationUiState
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
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import privavex.mapping.ChatPagingHolder
import privavex.mapping.ChatPagingSource

class ProfessionalConversationsViewModel(
        private val pagingSource: ChatPagingSource,
        internal val pagingHolder: ChatPagingHolder,
        private val repository: ConversationRepository) : BaseViewModel() {

    /**
     * This is read only once, as archivedFilter's first value; the pager follows archivedFilter,
     * not this field.
     */
    internal var showArchived = false
    internal val archivedFilter = MutableStateFlow(showArchived)
    internal val uiState = MutableStateFlow(ProfessionalConversationsUiState())

    /**
     * There is no replay and no buffer. An event emitted while nothing collects is lost, and emit
     * waits until each current collector has taken it.
     */
    internal val refreshEvents = MutableSharedFlow<Unit>(replay = 0)
    private val invalidateEvents = MutableSharedFlow<Unit>(replay = 0)
    private val archiveEvents = MutableSharedFlow<Unit>(replay = 0)

    val refreshFlow = refreshEvents.asSharedFlow()
    val invalidateFlow = invalidateEvents.asSharedFlow()
    val archiveFlow = archiveEvents.asSharedFlow()
    val uiStateFlow = uiState.asStateFlow()

    /** Emits the remote id of a conversation the user opens from the list. */
    internal val openConversationFlow = MutableSharedFlow<String>()

    /** Emits an archive or unarchive request of a long-pressed conversation. */
    internal val toggleArchiveFlow = MutableSharedFlow<ToggleArchiveProfessionalConversationUiState>()

    // A new pager is started whenever the archived filter changes.
    @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class, ExperimentalPagingApi::class)
    val pagingFlow = PagingConfig(pageSize = 20, prefetchDistance = 20, enablePlaceholders = false, initialLoadSize = 60)
            .let { config ->
                archivedFilter
                        .debounce(AppUrls.cacheTimeoutSeconds)
                        .flatMapLatest { isArchived ->
                            // Set before the Pager is built, so its first mediator load and each new
                            // source see the list that is shown.
                            pagingSource.initialRefreshDone = isArchived
                            pagingHolder.initialRefreshDone = isArchived
                            // pagingSource is the remote mediator, and on each invalidation the
                            // Pager asks pagingHolder for a new source. flatMapLatest drops the
                            // previous pager's flow once a newer filter value passes the debounce.
                            Pager(config, null, pagingSource) { pagingHolder.pagingSource() }.flow
                        }
                        // Each stored conversation becomes its list row.
                        .map { pagingData -> pagingData.map(ConversationItemMapper(this)) }
                        .cachedIn(viewModelScope)
            }

    init {
        // Registers a listener that holds this view model with the mediator, once per instance at
        // construction.
        pagingSource.refreshListeners += ConversationsRefreshListener(this)
    }

    /**
     * Archives when isArchived is true and unarchives otherwise. The request runs on the IO
     * scheduler, and every step after observeOn, including the repository mapper, runs on the main
     * thread. A result that is not a ConversationEntity fails the cast and goes to the error
     * consumer, like any network or mapper error.
     */
    internal fun setArchived(isArchived: Boolean, conversationId: String) {
        val disposable = if (isArchived) {
            repository.service.archiveConversation(conversationId)
                    .map(ResponseMapper(0))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(ResponseHandler(repository, 1))
                    .cast(ConversationEntity::class.java)
                    .subscribe(ArchiveSuccessConsumer(this), ArchiveErrorConsumer(this))
        } else {
            repository.service.unarchiveConversation(conversationId)
                    .map(ListMapper(0))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(ConversationSyncTask(repository, 0))
                    .cast(ConversationEntity::class.java)
                    .subscribe(UnarchiveSuccessConsumer(this), UnarchiveErrorConsumer(this))
        }
        // The subscription is kept with the base class's disposables so it can be disposed along
        // with them.
        disposables.add(disposable)
    }

    /**
     * Each call replaces the previous error in uiState, storing the throwable as it is.
     */
    internal fun setError(error: Throwable) {
        uiState.update { it.copy(error = error) }
    }
}
