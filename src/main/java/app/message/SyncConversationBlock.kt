package app.message

import android.content.Context
import app.message.model.Message
import co.torravel.mivemex.conversation.network.ConversationAttributes
import co.torravel.mivemex.conversation.service.ConversationService
import co.torravel.mivemex.util.restclient.ServiceGenerator
import conversation.ConversationEntity

class SyncConversationBlock(
    private val deps: ConversationDependencies,
    private val conversation: ConversationEntity,
    private val message: Message
) {
    operator fun invoke(): String {
        val context: Context = deps.context
        var c = conversation
        var m = message
        val service = ServiceGenerator.createService(context, ConversationService::class.java)
        val attributes =
            ConversationAttributes(c.subject, m.body, c.category.code)
        // If the post throws, both are saved unchanged with null ids and the current remote id is
        // returned.
        val model = try {
            if (m.hasAttachment())
                service.syncPostConversation(
                    attributes.partMap,
                    m.createFileView(context).typedFile
                ) else service.syncPostConversation(attributes)
        } catch (e: Throwable) {
            ConversationEntity.saveConversation(context, c, m, null, null)
            return c.conversationId
        }
        // Capture the pre-sync ids before c and m are replaced by the server copies, so the save
        // can match the local rows.
        val localId: String? = c.conversationId
        var messageId: String? = null
        // If parsing fails part way, c and m keep whatever was assigned so far and the save below
        // still runs.
        try {
            messageId = m.uid
            c = model.data.getModel(ConversationEntity::class.java)
            m = (model.data.attributes as ConversationAttributes).lastMessage.getModel(Message::class.java) as Message
            if (m.hasAttachment()) m.createFileView(context).deleteFile()
        } catch (e: Throwable) {
            // keep whatever was parsed before the failure
        }
        ConversationEntity.saveConversation(context, c, m, localId, messageId)
        return c.conversationId
    }
}
