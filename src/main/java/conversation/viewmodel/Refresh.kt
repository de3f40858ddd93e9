/*
 * Marks the list as refreshing, then sends a refresh request to whoever collects the refresh flow.
 */
package conversation.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun PatientConversationsViewModel.refresh() {
  viewModelScope.launch {
    // The flag is set first, so the load state update can clear it when the mediator finishes.
    uiState.update { it.copy(isRefreshing = true) }

    refreshRequests.emit(Unit)
  }
}
