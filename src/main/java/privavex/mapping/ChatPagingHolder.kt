/*
 * Holds a factory that builds a new ChatPagingSourceByKey on each invalidation, passing
 * initialRefreshDone as the source's forward argument.
 */
package privavex.mapping

import androidx.paging.InvalidatingPagingSourceFactory
import app.conversation2.ConversationRepository
import conversation.ConversationItem
import java.time.LocalDateTime

class ChatPagingHolder(
    val conversationManager: ConversationRepository
) {
    /**
     * The lambda reads initialRefreshDone each time it runs, so a flag set after the holder is
     * built still reaches sources created later.
     */
    val pagingSource: InvalidatingPagingSourceFactory<LocalDateTime, ConversationItem> =
        InvalidatingPagingSourceFactory { ChatPagingSourceByKey(conversationManager, initialRefreshDone) }
    var initialRefreshDone: Boolean = false
}
