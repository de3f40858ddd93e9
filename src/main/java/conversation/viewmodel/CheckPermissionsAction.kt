/*
 * Loads the permission check in the view model scope and stores its result as the new-conversation
 * flag in the UI state.
 */
package conversation.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun PatientConversationsViewModel.checkPermissions() {
  viewModelScope.launch {
    uiState.update { it.copy(canCreateNewConversation = permissions()) }
  }
}
