/*
 * Builds a Paging page of conversation items. The data and the next key come from the constructor,
 * while the previous key comes from the list passed to apply, which is the result of a second
 * query.
 */
package privavex.mapping

import androidx.paging.PagingSource
import app.database.toLocalDateTime
import conversation.ConversationItem
import io.reactivex.rxjava3.functions.Function
import java.time.LocalDateTime

class ChatPageMapper(
    private val items: List<ConversationItem>,
    private val timestamp: LocalDateTime?
) : Function<List<ConversationItem>, PagingSource.LoadResult<LocalDateTime, ConversationItem>> {
    override fun apply(
        t: List<ConversationItem>
    ): PagingSource.LoadResult<LocalDateTime, ConversationItem> {
        // If t is empty or its first item has no last-message time, prevKey is null, and Paging
        // then treats the page as having nothing before it.
        val prevKey = t.firstOrNull()?.lastMessage?.createdAt?.toLocalDateTime()
        return PagingSource.LoadResult.Page(
            data = items,
            prevKey = prevKey,
            nextKey = timestamp
        )
    }
}
