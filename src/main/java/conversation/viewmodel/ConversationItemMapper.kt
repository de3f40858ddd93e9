package conversation.viewmodel

import androidx.lifecycle.viewModelScope
import app.database.toLocalDateTime
import app.mivemex.injection.GroupConversationItem
import app.mivemex.injection.PatientConversationItem as PatientConversationRow
import co.torravel.mivemex.enums.SenderType
import conversation.ConversationItem
import conversation.PatientConversationItem
import kotlinx.coroutines.launch

internal class ConversationItemMapper(
    private val viewModel: ProfessionalConversationsViewModel,
) : suspend (ConversationItem) -> app.mivemex.injection.ConversationItem {

    /**
     * Patient items become patient rows; every other ConversationItem subtype falls
     * through to the group mapping.
     */
    override suspend fun invoke(item: ConversationItem): app.mivemex.injection.ConversationItem {
        return when (item) {
            is PatientConversationItem -> {
                val lastMessage = item.lastMessage
                val conversation = item.conversation
                val patient = item.patient

                // isRead is also true when the last message was sent by the professional, so a
                // conversation ending in the professional's own reply never shows as unread.
                // isTemporaryConversationLastMessageOnly is true whenever getFirstMessage() is
                // non-empty. Each click handler captures the view model and this item.
                // Arguments by position: id, name, subtitle, date, isRead, isFavorite (has an
                // attachment), groupName (last message), isHighlighted (temporary), isPinned (has
                // temporary messages), senderType, onClick, onLongClick, avatar.
                PatientConversationRow(
                    conversation.conversationId,
                    patient.name,
                    conversation.subject,
                    lastMessage.updatedAt.toLocalDateTime(),
                    conversation.read || lastMessage.getSenderType() == SenderType.PROFESSIONAL,
                    lastMessage.hasAttachment(),
                    lastMessage.body,
                    conversation.isTemporary,
                    conversation.queryMessages().isNotEmpty(),
                    lastMessage.getSenderType(),
                    { viewModel.viewModelScope.launch { CreatePatientConversation(viewModel, item)(this) } },
                    { viewModel.viewModelScope.launch { CreatePatientConversationUpdate(viewModel, item)(this) } },
                    patient.avatarUrl,
                )
            }
            else -> {
                // Group items use groupableName as the title and keep groupableType. The read rule
                // and the temporary flags match the patient branch.
                val lastMessage = item.lastMessage
                val conversation = item.conversation
                GroupConversationItem(
                    conversation.conversationId,
                    conversation.groupableName,
                    conversation.subject,
                    lastMessage.updatedAt.toLocalDateTime(),
                    conversation.read || lastMessage.getSenderType() == SenderType.PROFESSIONAL,
                    lastMessage.hasAttachment(),
                    lastMessage.body,
                    conversation.isTemporary,
                    conversation.queryMessages().isNotEmpty(),
                    lastMessage.getSenderType(),
                    { viewModel.viewModelScope.launch { CreateGroupConversation(viewModel, item)(this) } },
                    { viewModel.viewModelScope.launch { CreateGroupConversationUpdate(viewModel, item)(this) } },
                    conversation.groupableType
                )
            }
        }
    }
}
