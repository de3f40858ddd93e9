package conversation2

import app.conversation2.ConversationRepository
import conversation.ConversationEntity

/**
 * Holds the conversation repository that MarkConversationReadFunction reaches through to mark conversations
 * read.
 */
class ConversationFlowProvider(
    internal val conversationFlow: ConversationRepository,
) {
    // Marks the conversation as read only when there is an unread conversation to mark.
    fun markAsRead(conversationId: String) =
        io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable(
            io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatMapSingle<ConversationEntity, Any>(
                conversationFlow.findUnreadConversation(conversationId) as io.reactivex.rxjava3.core.Maybe<ConversationEntity>,
                MarkConversationReadFunction(this, conversationId)
            )
        )
}
