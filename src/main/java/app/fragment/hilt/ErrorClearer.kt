/*
 * Consumes one error event by clearing it from the UI state and recording its time for
 * ErrorFilter, so the same event is not handled twice, then passes the throwable to emitError.
 */
package app.fragment.hilt

import ui.event.UiEvent
import kotlinx.coroutines.flow.update

internal class ErrorClearer(
    private val fragment: PatientsFragment,
    private val event: UiEvent<Throwable>,
) {
    fun clear() {
        fragment.viewModel.uiState.update { it.copy(error = null) }
        fragment.lastErrorTimestamp = event.eventDateTime
        fragment.emitError(event.value)
    }
}
