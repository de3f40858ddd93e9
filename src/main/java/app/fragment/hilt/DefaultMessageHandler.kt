package app.fragment.hilt

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.update
import ui.event.UiEvent

/**
 * Puts a change of the patients' refresh load state into the view model's state: refreshing while
 * it loads, and a failed load as the error to show.
 */
internal class DefaultMessageHandler(
    private val viewModel: PatientsViewModel,
    private val loadStates: CombinedLoadStates,
) {
    fun handleCombinedLoadStatesCollection() {
        val refresh = loadStates.refresh
        viewModel.uiState.update {
            it.copy(
                isRefreshing = refresh is LoadState.Loading,
                error = if (refresh is LoadState.Error) UiEvent(refresh.error) else it.error,
            )
        }
    }
}
