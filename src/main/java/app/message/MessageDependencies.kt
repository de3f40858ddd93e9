package app.message

import android.content.Context
import app.di2.ServiceProvider
import app.message.model.Message

/**
 * Also carries conversation dependencies, so a message in a temporary conversation can sync the
 * whole conversation.
 */
class MessageDependencies(
    val context: Context,
    val deps: ConversationDependencies,
    val repository: ServiceProvider
) {
    /** Sends the message through [SyncMessageBlock]; gives the server id of its conversation. */
    suspend fun createMessage(message: Message): String = SyncMessageBlock(message, this)()
}
