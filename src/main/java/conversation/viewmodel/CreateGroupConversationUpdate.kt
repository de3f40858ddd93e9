package conversation.viewmodel

import app.mivemex.injection.ToggleArchiveProfessionalConversationUiState
import conversation.ConversationItem
import kotlinx.coroutines.CoroutineScope

internal class CreateGroupConversationUpdate(
    private val viewModel: ProfessionalConversationsViewModel,
    private val group: ConversationItem,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // isArchived is the inverse of showArchived. From the archived list this asks to
        // unarchive, otherwise to archive. onSuccess holds this group.
        viewModel.toggleArchiveFlow.emit(

            ToggleArchiveProfessionalConversationUiState(
                onSuccess = GroupConversationLambda(
                    0,
                    viewModel,
                    group
                ),
                isArchived = !viewModel.showArchived,
            )
        )
    }
}
