package conversation2

import conversation.ConversationEntity
import app.functional2.g_2

class MarkConversationReadFunction(
    private val conversationFlow: ConversationFlowProvider,
    private val conversationId: String
) : g_2<ConversationEntity, xh.q_2<*>> {

    /**
     * The entity argument is ignored; the constructor's conversationId is what gets marked read.
     */
    override fun apply(it: ConversationEntity): xh.q_2<*> {
        return conversationFlow.conversationFlow.markConversationAsRead(conversationId)
    }
}
