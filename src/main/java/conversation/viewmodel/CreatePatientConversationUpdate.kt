package conversation.viewmodel

import app.mivemex.injection.ToggleArchiveProfessionalConversationUiState
import conversation.PatientConversationItem
import kotlinx.coroutines.CoroutineScope

internal class CreatePatientConversationUpdate(
    private val viewModel: ProfessionalConversationsViewModel,
    private val patient: PatientConversationItem,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // isArchived is the inverse of showArchived. From the archived list this asks to
        // unarchive, otherwise to archive. onSuccess holds this item.
        viewModel.toggleArchiveFlow.emit(

            ToggleArchiveProfessionalConversationUiState(
                isArchived = !viewModel.showArchived,
                onSuccess = PatientConversationLambda(
                    0,
                    viewModel,
                    patient
                )
            )
        )
    }
}
