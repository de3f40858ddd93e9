package conversation2

import app.conversation2.ConversationRepository

/**
 * Holds the conversation repository that MarkConversationReadFunction reaches through to mark conversations
 * read.
 */
class ConversationFlowProvider(
    internal val conversationFlow: ConversationRepository,
) {
    // Marks the conversation as read only when there is an unread conversation to mark.
    fun markAsRead(conversationId: String) =
        Gh.p_2(
            Gh.k_2(
                conversationFlow.findUnreadConversation(conversationId),
                MarkConversationReadFunction(this, conversationId)
            )
        )
}
