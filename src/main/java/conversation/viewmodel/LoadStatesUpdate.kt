/*
 * Folds the latest paging load states and the item count into the UI state, in one atomic update.
 */
package conversation.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun PatientConversationsViewModel.onLoadStatesUpdated(loadStates: CombinedLoadStates, itemCount: Int) {
  viewModelScope.launch {
    uiState.update { currentState ->
      val isRefreshing = if (loadStates.mediator != null)
        loadStates.mediator?.refresh is LoadState.Loading && currentState.isRefreshing
      else
        currentState.isRefreshing

      val currentError = (loadStates.refresh as? LoadState.Error)?.error

      // Once the prepend end is reached, this is false, and the && keeps it false on every later
      // update.
      val isStarting = currentState.isStarting && !(loadStates.prepend is LoadState.NotLoading &&
        loadStates.prepend.endOfPaginationReached)

      // Empty means the local source has finished refreshing and the list still has zero items.
      val isEmpty = loadStates.source.refresh is LoadState.NotLoading && itemCount == 0

      val hasResults = itemCount > 0

      currentState.copy(
        error = currentError,
        isRefreshing = isRefreshing,
        isStarting = isStarting,
        isEmpty = isEmpty,
        hasResults = hasResults,
      )
    }
  }
}
