/*
 * Concrete conversation item that adds nothing to the base conversation and message.
 */
package conversation

import app.message.model.Message

class SimpleConversationItem(
    conversation: ConversationEntity,
    lastMessage: Message

) : ConversationItem(conversation, lastMessage)
