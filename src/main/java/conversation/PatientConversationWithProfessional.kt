/*
 * Data class holding a conversation and a message, with value-based equality and copy.
 */
package conversation

import app.message.model.Message

data class PatientConversationWithProfessional(
    val conversation: ConversationEntity,
    val lastMessage: Message

)
