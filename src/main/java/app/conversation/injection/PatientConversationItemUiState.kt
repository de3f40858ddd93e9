/*
 * One row of the patient conversation list, with its own tap callback. The adapter uses id for row
 * identity, and dateTime, isRead and both temporary flags to detect changes.
 */
package app.conversation.injection

import co.torravel.mivemex.enums.ConversationCategory
import co.torravel.mivemex.enums.SenderType
import java.time.LocalDateTime

data class PatientConversationItemUiState(
    val id: String,
    val subject: String,
    val dateTime: LocalDateTime,
    val category: ConversationCategory,
    val isRead: Boolean,
    val hasAttachment: Boolean,
    val body: String?,
    val isTemporary: Boolean,
    val hasTemporaryMessages: Boolean,
    val createdBy: SenderType,
    val onOpenConversation: () -> Unit,
)
