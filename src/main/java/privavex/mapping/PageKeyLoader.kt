/*
 * Runs the follow-up query for MessagePagingSource. It sends the first-item time of the page just
 * loaded as afterDate, with no beforeDate and the same load size, and returns the raw list for
 * MessagePageMapper to turn into a previous key.
 */
package privavex.mapping

import androidx.paging.PagingSource
import conversation.PatientConversationWithProfessional
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.time.LocalDateTime

/**
 * Маппер для загрузки страницы по ключу
 */
class PageKeyLoader(
    private val pager: MessagePagingSource,
    private val loadKey: PagingSource.LoadParams<LocalDateTime>
) : Function<LocalDateTime, Single<List<PatientConversationWithProfessional>>> {
    /**
     * Only loadKey's load size is read. Its key and its load type play no part in this query.
     */
    override fun apply(pageKey: LocalDateTime): Single<List<PatientConversationWithProfessional>> {
        // The repository's parameters: limit, beforeDate (start) and afterDate (end).
        @Suppress("UNCHECKED_CAST")
        return pager.conversationManager.loadConversationsPage(
            loadKey.loadSize,
            null,
            pageKey
        ) as Single<List<PatientConversationWithProfessional>>
    }
}
