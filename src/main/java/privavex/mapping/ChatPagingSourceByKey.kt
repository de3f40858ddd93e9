/*
 * Loads conversation pages keyed by last-message time, in the direction given by forward. Each
 * load queries ConversationRepository once. If the page's first item has a time, it runs a second
 * query through MessagePageKeyLoader, and ChatPageMapper takes that result's first time as
 * prevKey. In both branches the next key is the time of the page's last item.
 */
package privavex.mapping

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.rxjava3.RxPagingSource
import app.conversation2.ConversationRepository
import app.database.toLocalDateTime
import conversation.ConversationItem
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import java.time.LocalDateTime

class ChatPagingSourceByKey(
    val conversationManager: ConversationRepository,
    val forward: Boolean
) : RxPagingSource<LocalDateTime, ConversationItem>() {
    /**
     * Returns the last-message time of the item nearest the anchor, or null before any anchor
     * exists.
     */
    override fun getRefreshKey(
        state: PagingState<LocalDateTime, ConversationItem>
    ): LocalDateTime? {
        return state.anchorPosition?.let { state.closestItemToPosition(it) }
            ?.lastMessage?.createdAt?.toLocalDateTime()
    }

    override fun loadSingle(
        loadParams: PagingSource.LoadParams<LocalDateTime>
    ): Single<PagingSource.LoadResult<LocalDateTime, ConversationItem>> {
        val prevKey = (loadParams as? PagingSource.LoadParams.Prepend)?.key
        val nextKey = (loadParams as? PagingSource.LoadParams.Append)?.key
        // Refresh passes a null page size, and both of its keys are null, since only Prepend and
        // Append supply one. For example, an Append of 20 from 12:00 calls
        // queryConversations(forward, 20, 12:00, null).
        val pageSize = loadParams.loadSize.takeUnless { loadParams is PagingSource.LoadParams.Refresh }
        @Suppress("UNCHECKED_CAST")
        return (conversationManager.queryConversations(
            forward,
            pageSize,
            nextKey,
            prevKey
        ) as Single<List<ConversationItem>>).flatMap { messages ->
            val nextCursor = messages.lastOrNull()
                ?.lastMessage?.createdAt?.toLocalDateTime()
            // Дополнительный запрос от первого элемента страницы задаёт prevKey
            Maybe.fromCallable<LocalDateTime> {
                // A null time completes the Maybe empty, which skips the second query, so
                // defaultIfEmpty returns a page with no prevKey.
                messages.firstOrNull()?.lastMessage?.createdAt?.toLocalDateTime()
            }
                .flatMapSingle(MessagePageKeyLoader(this, loadParams))
                .map(ChatPageMapper(messages, nextCursor))
                .defaultIfEmpty(PagingSource.LoadResult.Page(messages, null, nextCursor))
        }
    }

}
