/*
 * Copies the header adapter's paging load states into the view model's UI state while the activity
 * is started. It reacts only when the refresh load state changes.
 */
package physicalactivity.observer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import co.torravel.mivemex.physicalactivity.ui.SearchPhysicalActivityActivity
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.update

internal suspend fun SearchPhysicalActivityActivity.setupResultsCoroutine() {
  repeatOnLifecycle(Lifecycle.State.STARTED) {
    headerAdapter.loadStateFlow
      .distinctUntilChangedBy { it.refresh }
      .collect { loadStates ->
        viewModel.uiState.update {
          // isStarting can only turn false here, and it stays true only while prepend is
          // NotLoading with more pages to come. A refresh that is not an Error sets error to null.
          // isEmpty requires a source refresh that is not loading and zero items.
          it.copy(
            // Without a mediator the current refreshing flag is kept as is.
            isRefreshing = loadStates.mediator?.let { mediator ->
              (mediator.refresh is LoadState.Loading) && it.isRefreshing
            } ?: it.isRefreshing,
            error = (loadStates.refresh as? LoadState.Error)?.error,
            isStarting =
              it.isStarting &&
                (loadStates.prepend is LoadState.NotLoading) &&
                (loadStates.prepend as LoadState.NotLoading).endOfPaginationReached.not(),
            hasResults = headerAdapter.itemCount > 0,
            isEmpty = (loadStates.source.refresh is LoadState.NotLoading) &&
              (headerAdapter.itemCount == 0)
          )
        }
      }
  }
}
