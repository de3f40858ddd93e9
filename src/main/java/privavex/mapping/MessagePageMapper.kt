/*
 * Builds a Paging page of patient conversations. The data and the next key come from the
 * constructor, while the previous key is the first time in the list passed to apply, which is the
 * follow-up query's result.
 */
package privavex.mapping

import androidx.paging.PagingSource
import app.database.toLocalDateTime
import conversation.PatientConversationWithProfessional
import io.reactivex.rxjava3.functions.Function
import java.time.LocalDateTime

class MessagePageMapper(
    private val messages: List<PatientConversationWithProfessional>,
    private val timestamp: LocalDateTime?
) : Function<List<PatientConversationWithProfessional>, PagingSource.LoadResult<LocalDateTime, PatientConversationWithProfessional>> {
    override fun apply(
        t: List<PatientConversationWithProfessional>
    ): PagingSource.LoadResult<LocalDateTime, PatientConversationWithProfessional> {
        // For example, if the follow-up query's first item has a last message at 09:30, prevKey is
        // 09:30. An empty list or a missing time gives a null prevKey, which marks no earlier
        // page.
        val prevKey = t.firstOrNull()?.lastMessage?.createdAt?.toLocalDateTime()
        return PagingSource.LoadResult.Page(
            data = messages,
            prevKey = prevKey,
            nextKey = timestamp
        )
    }
}
