/*
 * Sends one message to the server and returns the id of its conversation. A message whose
 * conversation is still temporary goes to SyncConversationBlock, which posts the conversation and
 * message together. Otherwise the message is posted alone, with its attachment if it has one, and
 * saved locally whether or not the post succeeds.
 */
package app.message

import android.content.Context
import app.message.model.Message
import co.torravel.mivemex.conversation.service.ConversationService
import co.torravel.mivemex.message.network.MessageAttributes
import co.torravel.mivemex.util.restclient.ServiceGenerator
import kotlinx.coroutines.withContext

class SyncMessageBlock(
    private val message: Message,
    private val deps: MessageDependencies
) {
    suspend operator fun invoke() : String {
        val context: Context = deps.context
        var m: Message = message
        val parsedMessageBody = m.createFileView(context)
        val activity = parsedMessageBody.message.activity.createBuilder(parsedMessageBody.context).conversation
        return if (activity.isTemporary) {
            run {
                withContext(deps.deps.repository.getPrimary()) {
                    SyncConversationBlock(deps.deps, activity, m).invoke()
                }
            }
        } else {
            m.activityKey = activity.conversationId
            val service: ConversationService =
                ServiceGenerator.createService(context, ConversationService::class.java)
            val attributes = MessageAttributes(m.body)
            // Stays null if the post throws, so the failure save has no local id to match.
            var localId: String? = null
            try {
                val messageModel = if (m.hasAttachment()) service.syncPostMessage(
                    m.activityKey, m.createFileView(context)
                        .typedFile
                ) else service.syncPostMessage(
                    m.activityKey, attributes
                )
                // Set only after the post returns, so the save can match the local row the server
                // copy replaces.
                localId = m.uid
                val synced = messageModel.data.getModel(Message::class.java)
                // Links the server copy to the local conversation before it replaces m.
                synced.activityKey = activity.conversationId
                m = synced
                // The attachment file is deleted only once the server copy has been taken; on
                // failure it is kept.
                if (m.hasAttachment()) m.createFileView(context).deleteFile()
            } catch (e: Throwable) {
                // Any throw in the try lands here; m is saved as it stood, possibly already
                // replaced.
                Message.save(context, m, localId)
                return activity.conversationId
            }
            Message.save(context, m, localId)
            activity.conversationId
        }
    }
}
