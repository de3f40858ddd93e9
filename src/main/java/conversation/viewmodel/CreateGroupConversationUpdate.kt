package conversation.viewmodel

import app.mivemex.injection.ToggleArchiveProfessionalConversationUiState
import conversation.ConversationItem
import kotlinx.coroutines.CoroutineScope

internal class CreateGroupConversationUpdate(
    private val viewModel: ProfessionalConversationsViewModel,
    private val group: ConversationItem,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // archive is the inverse of showArchived. From the archived list this asks to
        // unarchive, otherwise to archive; onSuccess makes that call for this group.
        val archive = !viewModel.showArchived
        viewModel.toggleArchiveFlow.emit(
            ToggleArchiveProfessionalConversationUiState(
                archive = archive,
                onSuccess = { viewModel.setArchived(archive, group.conversation.conversationId) }
            )
        )
    }
}
