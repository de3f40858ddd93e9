/*
 * Binds a challenge details fragment's view to its view model while the view is at least started,
 * running five collectors side by side. Paging data moves from lazyEmptyPage into the adapter, and
 * the adapter's refresh load state is written back into rankingState as a refresh flag and an
 * error event. Collectors of rankingFlow then act on the state: they adjust the refresh indicator,
 * show a pending error, and retry on a pending refresh event. The error and refresh collectors
 * each clear their own event in rankingState once they have handled it.
 */
package app.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.challenge.ChallengeDetailsUiState
import co.torravel.mivemex.b2b.challenge.ui.ChallengeDetailsFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.event.UiEvent

/** Scope statefull ui events consumption and disposing */
class ObserveViewModelScope(private val fragment: ChallengeDetailsFragment) {
    suspend fun observe() {
        // Runs the block each time the view lifecycle reaches STARTED and cancels all the launched
        // collectors when it falls below that state, so the view is not touched while stopped. The
        // call suspends until the lifecycle is destroyed.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                fragment
                    .viewModel
                    .rankingFlow
                    .collect(
                        object : FlowCollector<ChallengeDetailsUiState> {
                            override suspend fun emit(value: ChallengeDetailsUiState) {
                                // The binding is asserted non-null, so an emission that arrives
                                // while the binding is null throws instead of being skipped.
                                fragment.binding!!.content.apply {
                                    // Keep the indicator only while it is already showing
                                    isRefreshing = value.isRefreshing && isRefreshing
                                }
                            }
                        }
                    )
            }
            launch {
                // collectLatest is needed because submitData suspends while that paging data is
                // live. A new value cancels the previous submission, so the adapter switches to
                // the newest data.
                fragment
                    .viewModel
                    .lazyEmptyPage
                    .collectLatest { fragment.adapter.submitData(it) }
            }
            launch {
                // Only changes of the refresh state pass through, so append or prepend progress
                // does not rewrite the ranking state.
                fragment
                    .adapter
                    .loadStateFlow
                    .distinctUntilChangedBy { it.refresh }
                    .collect(
                        object : FlowCollector<CombinedLoadStates> {
                            // Maps the refresh state onto the UI state. Loading gives isRefreshing
                            // true and no error; Error(e) gives isRefreshing false and an
                            // errorEvent wrapping e; NotLoading clears both. Any earlier unhandled
                            // errorEvent is replaced each time the refresh state changes.
                            override suspend fun emit(value: CombinedLoadStates) {
                                fragment
                                    .viewModel
                                    .rankingState
                                    .update { ui ->
                                        ui.copy(
                                            isRefreshing = value.refresh is LoadState.Loading,
                                            errorEvent =
                                                (value.refresh as? LoadState.Error)
                                                    ?.error
                                                    ?.let(::UiEvent)
                                        )
                                    }
                            }
                        }
                    )
            }
            launch {
                fragment
                    .viewModel
                    .rankingFlow
                    .collect(
                        ErrorFilterCollector(
                            downstream =
                                object : FlowCollector<UiEvent<Throwable>> {
                                    // The event is removed from rankingState before the error is
                                    // shown; value.value is the wrapped Throwable handed to
                                    // showError.
                                    override suspend fun emit(value: UiEvent<Throwable>) {
                                        fragment
                                            .viewModel
                                            .rankingState
                                            .update { ui -> ui.copy(errorEvent = null) }
                                        fragment.showError(value.value)
                                    }
                                }
                        )
                    )
            }
            launch {
                fragment
                    .viewModel
                    .rankingFlow
                    .collect(
                        ValueFilterCollector(
                            downstream =
                                object : FlowCollector<UiEvent<Unit>> {
                                    // Asks the adapter to retry failed loads, then clears
                                    // refreshEvent in rankingState so this request is marked as
                                    // handled.
                                    override suspend fun emit(value: UiEvent<Unit>) {
                                        fragment.adapter.retry()
                                        fragment
                                            .viewModel
                                            .rankingState
                                            .update { ui -> ui.copy(refreshEvent = null) }
                                    }
                                }
                        )
                    )
            }
        }
    }
}
