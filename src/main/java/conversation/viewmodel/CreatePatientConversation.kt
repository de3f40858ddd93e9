/*
 * Patient counterpart of CreateGroupConversation: launched from a patient row's click handler, it
 * emits that row's conversation id on the view model's openConversationFlow.
 */
package conversation.viewmodel

import conversation.PatientConversationItem
import kotlinx.coroutines.CoroutineScope

internal class CreatePatientConversation(
    private val viewModel: ProfessionalConversationsViewModel,
    private val patient: PatientConversationItem,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.openConversationFlow.emit(
            patient.conversation.conversationId
        )
    }
}
