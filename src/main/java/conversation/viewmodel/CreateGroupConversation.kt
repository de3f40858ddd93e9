/*
 * Runs from a group row's click handler built in ConversationItemMapper, emitting that row's
 * conversation id on the view model's openConversationFlow.
 */
package conversation.viewmodel

import conversation.ConversationItem
import kotlinx.coroutines.CoroutineScope

internal class CreateGroupConversation(
    private val viewModel: ProfessionalConversationsViewModel,
    private val group: ConversationItem,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.openConversationFlow.emit(
            group.conversation.conversationId
        )
    }
}
