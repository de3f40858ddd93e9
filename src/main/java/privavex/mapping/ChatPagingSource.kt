/*
 * Acts as a Paging remote mediator for conversation items, fetching pages from
 * ConversationRepository. loadSingle maps each load type to a fetch: refresh forces a load of the
 * initial size, append continues from the last loaded item's time, and prepend ends at once.
 * RefreshResultHandler turns each fetch result into a MediatorResult and writes refresh timestamps
 * back into this object. initializeSingle reads those timestamps to decide whether Paging starts
 * with a refresh.
 */
package privavex.mapping

import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.rxjava3.RxRemoteMediator
import app.conversation2.ConversationRepository
import app.database.toLocalDateTime
import conversation.ConversationItem
import io.reactivex.rxjava3.core.Single
import java.time.LocalDateTime

@OptIn(androidx.paging.ExperimentalPagingApi::class)
class ChatPagingSource(
    val conversationManager: ConversationRepository
) : RxRemoteMediator<LocalDateTime, ConversationItem>() {
    /**
     * Passed to the repository on every fetch, and it chooses which timestamp a forced refresh
     * records and which one initializeSingle checks.
     */
    var initialRefreshDone: Boolean = false
    /**
     * RefreshResultHandler invokes these after every successful fetch, appends included, not only
     * after refreshes.
     */
    val refreshListeners = arrayListOf<() -> Unit>()
    /**
     * Written by RefreshResultHandler after a forced refresh while initialRefreshDone is true.
     */
    var lastRefreshTime: LocalDateTime? = null
    /**
     * Written instead of lastRefreshTime when a forced refresh finishes while initialRefreshDone
     * is false.
     */
    var lastSkipRefreshTime: LocalDateTime? = null

    override fun loadSingle(
        loadType: LoadType,
        state: PagingState<LocalDateTime, ConversationItem>
    ): Single<MediatorResult> {
        val config = state.config
        return when (loadType) {
            LoadType.PREPEND -> {
                // Reports end of pagination for prepends without calling the repository.
                Single.just(MediatorResult.Success(true))
            }
            LoadType.APPEND -> {
                fetchPage(
                    pageSize = config.pageSize,
                    endTimestamp = state.lastItemOrNull()?.lastMessage?.createdAt?.toLocalDateTime()
                )
            }
            LoadType.REFRESH -> {
                fetchPage(pageSize = config.initialLoadSize, forceRefresh = true)
            }
        }
    }

    override fun initializeSingle(): Single<InitializeAction> {
        val lastTime = lastRefreshTime
        // Refresh is launched only if the relevant timestamp is null or lies 15 minutes or more in
        // the past. For example, with 10:00 recorded, a check at 10:10 finds it after 9:55 and
        // skips, while a check at 10:20 finds it not after 10:05 and launches.
        val allowRefresh = if (initialRefreshDone) {
            if (lastTime == null) {
                true
            } else {
                lastTime.isAfter(LocalDateTime.now().minusMinutes(15)) != true
            }
        } else {
            lastSkipRefreshTime == null ||
                    lastSkipRefreshTime?.isAfter(LocalDateTime.now().minusMinutes(15)) != true
        }
        return Single.just(
            if (allowRefresh) {
                InitializeAction.LAUNCH_INITIAL_REFRESH
            } else {
                InitializeAction.SKIP_INITIAL_REFRESH
            }
        )
    }

    private fun fetchPage(
        pageSize: Int,
        forceRefresh: Boolean = false,
        endTimestamp: LocalDateTime? = null
    ): Single<MediatorResult> {
        // A fetch that fails, including a failed cast inside RefreshResultHandler, is delivered as
        // MediatorResult.Error, not as a stream error.
        @Suppress("UNCHECKED_CAST")
        return (conversationManager.getProfessionalConversations(
            initialRefreshDone,
            pageSize,
            forceRefresh,
            endTimestamp
        ) as Single<Any>).map(RefreshResultHandler(forceRefresh, this))
            .onErrorReturn { MediatorResult.Error(it) }
    }

}
