package app.message

import android.content.Context
import app.di2.ServiceProvider
import app.message.model.Message
import conversation.ConversationEntity
import kotlinx.coroutines.withContext

/**
 * Holder for what a conversation sync needs.
 */
class ConversationDependencies(
    val context: Context,
    val repository: ServiceProvider
) {
    /** Posts a new conversation with its first message through [SyncConversationBlock]; gives the conversation's server id. */
    suspend fun syncConversationAndMessages(conversation: ConversationEntity, message: Message): String =
        withContext(repository.getPrimary()) { SyncConversationBlock(this@ConversationDependencies, conversation, message)() }
}
