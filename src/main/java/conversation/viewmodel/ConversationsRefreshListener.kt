package conversation.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Called after each load of the remote mediator: the stored conversations changed, so the list's
 * paging source is invalidated and reloads them.
 */
internal class ConversationsRefreshListener(
    private val viewModel: ProfessionalConversationsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch { viewModel.invalidateConversations() }
    }
}
