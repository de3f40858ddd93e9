/*
 * Conversation item that adds a patient UserSummary to the inherited conversation and message.
 */
package conversation

import app.message.model.Message
import profile.UserSummary

class PatientConversationItem(
    conversation: ConversationEntity,
    lastMessage: Message,
    val patient: UserSummary

) : ConversationItem(conversation, lastMessage)
