/*
 * Serves as the flatMapSingle step of ConversationFlowProvider.markAsRead: for each unread
 * conversation found, it returns the repository's markConversationAsRead Single.
 */
package conversation2

import conversation.ConversationEntity
import io.reactivex.rxjava3.functions.Function

class MarkConversationReadFunction(
    private val conversationFlow: ConversationFlowProvider,
    private val conversationId: String
) : Function<ConversationEntity, io.reactivex.rxjava3.core.SingleSource<Any>> {

    /**
     * The found entity is ignored; only the conversationId given at construction is marked.
     */
    override fun apply(it: ConversationEntity): io.reactivex.rxjava3.core.SingleSource<Any> {
        @Suppress("UNCHECKED_CAST")
        return conversationFlow.conversationFlow.markConversationAsRead(conversationId) as io.reactivex.rxjava3.core.Single<Any>
    }
}
