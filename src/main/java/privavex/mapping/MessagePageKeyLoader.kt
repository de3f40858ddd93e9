/*
 * Runs the second query for ChatPagingSourceByKey: from a page's first-item time, it asks the
 * repository for up to loadSize conversations, with that time in the previous-key slot, no next
 * key, and the source's forward flag.
 */
package privavex.mapping

import androidx.paging.PagingSource
import conversation.ConversationItem
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.time.LocalDateTime

class MessagePageKeyLoader(
    private val pager: ChatPagingSourceByKey,
    private val loadKey: PagingSource.LoadParams<LocalDateTime>
) : Function<LocalDateTime, Single<List<ConversationItem>>> {
    /**
     * Only the load size of loadKey is used, and its own key is ignored.
     */
    override fun apply(pageKey: LocalDateTime): Single<List<ConversationItem>> {
        @Suppress("UNCHECKED_CAST")
        return pager.conversationManager.queryConversations(
            pager.forward,
            loadKey.loadSize,
            null,
            pageKey
        ) as Single<List<ConversationItem>>
    }
}
