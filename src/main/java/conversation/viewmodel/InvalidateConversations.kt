/*
 * Invalidates the current paging source, which makes the pager create a new one and reload.
 */
package conversation.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun PatientConversationsViewModel.invalidateConversations() {
  viewModelScope.launch {
    repository.pagingSource.invalidate()
  }
}
