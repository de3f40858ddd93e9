/*
 * Loads pages of patient conversations keyed by last-message time through loadConversationsPage.
 * After each page loads, PageKeyLoader queries again from the page's first-item time, and
 * MessagePageMapper turns that result's first time into prevKey. The last item's time becomes
 * nextKey, and a page without a first-item time gets no prevKey.
 */
package privavex.mapping

import androidx.paging.PagingState
import androidx.paging.rxjava3.RxPagingSource
import app.conversation2.ConversationRepository
import app.database.toLocalDateTime
import conversation.PatientConversationWithProfessional
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import java.time.LocalDateTime

class MessagePagingSource(
    val conversationManager: ConversationRepository
) : RxPagingSource<LocalDateTime, PatientConversationWithProfessional>() {
    /**
     * Returns the last-message time of the item closest to the anchor, or null when there is no
     * anchor yet.
     */
    override fun getRefreshKey(
        state: PagingState<LocalDateTime, PatientConversationWithProfessional>
    ): LocalDateTime? {
        return state.anchorPosition?.let {
            state.closestItemToPosition(it)
        }?.lastMessage?.createdAt?.toLocalDateTime()
    }

    override fun loadSingle(
        loadParams: LoadParams<LocalDateTime>
    ): Single<LoadResult<LocalDateTime, PatientConversationWithProfessional>> {
        val prevKey = (loadParams as? LoadParams.Prepend)?.key
        // Only one of the two keys is set per load. Refresh sends both as null, unlike the page
        // size, which is always passed.
        val nextKey = (loadParams as? LoadParams.Append)?.key
        // The repository's parameters: limit, beforeDate (start) and afterDate (end).
        @Suppress("UNCHECKED_CAST")
        return (conversationManager.loadConversationsPage(
            loadParams.loadSize,
            nextKey,
            prevKey
        ) as Single<List<PatientConversationWithProfessional>>).flatMap { messages ->
            val nextCursor = messages.lastOrNull()
                ?.lastMessage?.createdAt?.toLocalDateTime()
            // Дополнительный запрос от первого элемента страницы задаёт prevKey
            Maybe.fromCallable<LocalDateTime> {
                // A null result leaves the Maybe empty, so the follow-up query is skipped and
                // defaultIfEmpty builds the page with a null prevKey.
                messages.firstOrNull()?.lastMessage?.createdAt?.toLocalDateTime()
            }
                .flatMapSingle(PageKeyLoader(this, loadParams))
                .map(MessagePageMapper(messages, nextCursor))
                .defaultIfEmpty(LoadResult.Page(messages, null, nextCursor))
        }
    }
}
