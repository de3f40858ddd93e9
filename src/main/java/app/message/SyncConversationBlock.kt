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
        var syncedConversation = conversation
        var syncedMessage = message
        val service = ServiceGenerator.createService(context, ConversationService::class.java)
        val attributes =
            ConversationAttributes(syncedConversation.subject, syncedMessage.body, syncedConversation.category.code)
        // If the post throws, both are saved unchanged with null ids and the current remote id is
        // returned.
        val model = try {
            if (syncedMessage.hasAttachment())
                service.syncPostConversation(
                    attributes.partMap,
                    syncedMessage.createFileView(context).typedFile
                ) else service.syncPostConversation(attributes)
        } catch (e: Throwable) {
            ConversationEntity.saveConversation(context, syncedConversation, syncedMessage, null, null)
            return syncedConversation.conversationId
        }
        // Capture the pre-sync ids before syncedConversation and syncedMessage are replaced by the
        // server copies, so the save can match the local rows.
        val localId: String? = syncedConversation.conversationId
        var messageId: String? = null
        // If parsing fails part way, syncedConversation and syncedMessage keep whatever was assigned
        // so far and the save below still runs.
        try {
            messageId = syncedMessage.uid
            syncedConversation = model.data.getModel(ConversationEntity::class.java)
            syncedMessage = (model.data.attributes as ConversationAttributes).lastMessage.getModel(Message::class.java) as Message
            if (syncedMessage.hasAttachment()) syncedMessage.createFileView(context).deleteFile()
        } catch (e: Throwable) {
            // keep whatever was parsed before the failure
        }
        ConversationEntity.saveConversation(context, syncedConversation, syncedMessage, localId, messageId)
        return syncedConversation.conversationId
    }
}
