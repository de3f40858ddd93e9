package co.torravel.mivemex.sydafen.ui

import app.ui.event.ConsumedEvent
import kotlinx.coroutines.flow.update
import sydafen.paging.SydaFenViewModel

// Puts a fresh reset event into the search view model's mutable UI state.
class ResetFiltersAction(
    private val viewModel: SydaFenViewModel
) : () -> Unit {
    override operator fun invoke() = with(viewModel) {
        // update retries on concurrent writes, so only the reset event changes and other fields
        // stay intact.
        mutableUiState.update { it.copy(resetFiltersEvent = ConsumedEvent()) }
    }
}
