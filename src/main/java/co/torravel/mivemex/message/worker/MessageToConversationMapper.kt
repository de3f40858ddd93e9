/*
 * Pairs a message with its conversation for the notification worker, looking the conversation up
 * by the message's activityKey through the worker's conversationManager.
 */
package co.torravel.mivemex.message.worker

import conversation.ConversationEntity
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import app.message.model.Message

class MessageToConversationMapper(
    private val worker: CreateMessageNotificationWorker
) : Function<Message, Single<Pair<Message, ConversationEntity>>> {
    override fun apply(message: Message): Single<Pair<Message, ConversationEntity>> {
        // An absent conversation becomes ConversationNotFound, which createWork maps to
        // Result.failure.
        return worker.conversationManager.getConversation(message.activityKey)
            .switchIfEmpty(Single.error(CreateMessageNotificationWorker.Error.ConversationNotFound))
            .map { conversation -> message to conversation }
    }
}
