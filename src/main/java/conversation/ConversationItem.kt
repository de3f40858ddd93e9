/*
 * Abstract base that pairs a conversation entity with a message held as lastMessage.
 */
package conversation

import app.message.model.Message

abstract class ConversationItem(
    val conversation: ConversationEntity,
    val lastMessage: Message
)
