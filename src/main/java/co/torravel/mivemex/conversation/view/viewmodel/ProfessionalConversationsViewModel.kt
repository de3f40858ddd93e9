/*
 * Serves a professional's conversation list, which can switch between archived and active
 * conversations. It also provides one-shot events for unread changes, archive results and errors.
 * Each new archivedState value makes flatMapLatest build a new Pager whose paging source is
 * filtered by that flag. Archiving and unarchiving run as Rx calls on the repository, and their
 * subscriptions are kept in the inherited disposables. Success emits on archiveEvents, and failure
 * is stored in the list state.
 */
package co.torravel.mivemex.conversation.view.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import co.torravel.mivemex.base.BaseViewModel
import conversationdata.ConversationsRepository
import conversationdata.ConversationsRepositoryImpl
import conversationpaging.ProfessionalConversationsRemoteMediator
import conversationpaging.ProfessionalConversationsStore
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import professionalstate.ProfessionalConversationsUiState

@OptIn(ExperimentalCoroutinesApi::class, ExperimentalPagingApi::class)
class ProfessionalConversationsViewModel(
    val conversationSource: ProfessionalConversationsRemoteMediator,
    val professionalRepository: ProfessionalConversationsStore,
    conversationService: ConversationsRepositoryImpl
) : BaseViewModel() {
    /**
     * Only seeds archivedState at construction, so changing it later does not reach the paging
     * flow.
     */
    var showArchived = false
    val conversationService: ConversationsRepository = conversationService

    val archivedState = MutableStateFlow(showArchived)
    val listState = MutableStateFlow(ProfessionalConversationsUiState())

    val unreadEvents = MutableSharedFlow<Unit>()
    val archiveEvents = MutableSharedFlow<Unit>()
    val errorEvents = MutableSharedFlow<Unit>()

    val unreadFlow = unreadEvents.asSharedFlow()
    val archiveFlow = archiveEvents.asSharedFlow()
    val errorFlow = errorEvents.asSharedFlow()
    val listUiState = listState.asStateFlow()

    /**
     * Uses 20-item pages with a 60-item first load, prefetching when 20 items remain. Every Pager
     * created on an archive switch reuses this same config.
     */
    val conversations = PagingConfig(
        pageSize = 20,
        prefetchDistance = 20,
        enablePlaceholders = false,
        initialLoadSize = 60
    ).let { pagingConfig ->
        archivedState
            .flatMapLatest { archived ->
                Pager(
                    config = pagingConfig,
                    remoteMediator = conversationSource,
                    pagingSourceFactory = { professionalRepository.pagingSource(archived) }
                ).flow
            }
    }

    init {
        // Each mediator callback emits an unread event inside a coroutine on viewModelScope,
        // because emit is suspending.
        conversationSource.callbacks.add {
            viewModelScope.launch { unreadEvents.emit(Unit) }
        }
    }

    private fun setArchived(archived: Boolean, conversationId: String) {
        // Both branches subscribe the same way and differ only in which repository call archived
        // selects.
        val disposable = when {
            archived -> conversationService.archiveConversation(conversationId)
                .subscribe(
                    { viewModelScope.launch { archiveEvents.emit(Unit) } },
                    { setError(it) }
                )
            else ->
                conversationService.unarchiveConversation(conversationId)
                    .subscribe(
                        { viewModelScope.launch { archiveEvents.emit(Unit) } },
                        { setError(it) }
                    )
        }
        disposables.add(disposable)
    }

    fun setError(e: Throwable) {
        listState.update {
            it.copy(error = e)
        }
    }
}
