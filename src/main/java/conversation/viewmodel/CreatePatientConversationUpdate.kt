package conversation.viewmodel

import app.mivemex.injection.ToggleArchiveProfessionalConversationUiState
import conversation.PatientConversationItem
import kotlinx.coroutines.CoroutineScope

internal class CreatePatientConversationUpdate(
    private val viewModel: ProfessionalConversationsViewModel,
    private val patient: PatientConversationItem,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // archive is the inverse of showArchived. From the archived list this asks to
        // unarchive, otherwise to archive; onSuccess makes that call for this item.
        val archive = !viewModel.showArchived
        viewModel.toggleArchiveFlow.emit(
            ToggleArchiveProfessionalConversationUiState(
                archive = archive,
                onSuccess = { viewModel.setArchived(archive, patient.conversation.conversationId) }
            )
        )
    }
}
