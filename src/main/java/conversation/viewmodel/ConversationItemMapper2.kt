package conversation.viewmodel

import app.actionmenu.ClickActionHandler
import app.appointment.manager.ActionFunction
import app.database.toLocalDateTime
import app.shared.BaseRecord
import app.mivemex.injection.GroupConversationItem
import app.shared.PatientConversationUiItem
import app.ui.button.ClickOnceLambda
import co.torravel.mivemex.enums.SenderType
import conversation.ConversationItem
import conversation.PatientConversationItem
import datepicker.ui.CompanyMapper

internal class ConversationItemMapper2(
    private val viewModel: ProfessionalConversationsViewModel,
) : suspend (ConversationItem) -> BaseRecord {

    /**
     * Patient items become PatientConversationUiItem; every other ConversationItem subtype falls
     * through to the group mapping.
     */
    override suspend fun invoke(item: ConversationItem): BaseRecord {
        return when (item) {
            is PatientConversationItem -> {
                val lastMessage = item.lastMessage
                val conversation = item.conversation
                val patient = item.patient

                // isRead is also true when the last message was sent by the professional, so a
                // conversation ending in the professional's own reply never shows as unread.
                // isTemporaryConversationLastMessageOnly is true whenever getFirstMessage() is
                // non-empty. Each click handler captures the view model and this item.
                PatientConversationUiItem(
                    conversationId = conversation.remoteId,
                    patientName = patient.name,
                    subject = conversation.subject,
                    updatedAt = lastMessage.updatedAt.toLocalDateTime(),
                    isRead = conversation.read || lastMessage.senderType == SenderType.PROFESSIONAL,
                    hasAttachment = lastMessage.hasAttachment(),
                    lastMessage = lastMessage.body,
                    isTemporaryConversation = conversation.isTemporary,
                    isTemporaryConversationLastMessageOnly = conversation.getFirstMessage().isNotEmpty(),
                    senderType = lastMessage.senderType,
                    onClick = CompanyMapper(
                        2,
                        viewModel,
                        item
                    ),
                    onLongClick = ClickOnceLambda(
                        1,
                        viewModel,
                        item
                    ),
                    patientAvatar = patient.avatarUrl,
                )
            }
            else -> {
                // Group items use groupableName as the title and keep groupableType. The read rule
                // and the temporary flags match the patient branch.
                val lastMessage = item.lastMessage
                val conversation = item.conversation
                GroupConversationItem(
                    conversationId = conversation.remoteId,
                    title = conversation.groupableName,
                    subject = conversation.subject,
                    updatedAt = lastMessage.updatedAt.toLocalDateTime(),
                    isRead = conversation.read || lastMessage.senderType == SenderType.PROFESSIONAL,
                    hasAttachment = lastMessage.hasAttachment(),
                    lastMessage = lastMessage.body,
                    isTemporaryConversation = conversation.isTemporary,
                    isTemporaryConversationLastMessageOnly = conversation.getFirstMessage().isNotEmpty(),
                    senderType = lastMessage.senderType,
                    onClick = ClickActionHandler(
                        1,
                        viewModel, item
                    ),
                    onLongClick = ActionFunction(
                        3,
                        viewModel,
                        item
                    ),
                    groupableType = conversation.groupableType
                )
            }
        }
    }
}
