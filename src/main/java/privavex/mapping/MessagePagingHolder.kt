/*
 * Holds the factory that supplies MessagePagingSource instances on the shared repository.
 */
package privavex.mapping

import androidx.paging.InvalidatingPagingSourceFactory
import app.conversation2.ConversationRepository
import conversation.PatientConversationWithProfessional
import java.time.LocalDateTime

class MessagePagingHolder(
    val conversationManager: ConversationRepository
) {
    /**
     * Calling invalidate on this factory invalidates every source it created, so Paging asks it
     * for a fresh MessagePagingSource.
     */
    val pagingSource: InvalidatingPagingSourceFactory<LocalDateTime, PatientConversationWithProfessional> =
        InvalidatingPagingSourceFactory { MessagePagingSource(conversationManager) }
}
