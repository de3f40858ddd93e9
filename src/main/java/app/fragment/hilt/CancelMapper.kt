/*
 * Forwards a state's retrySearch event downstream and emits nothing when it is null, so states
 * with no pending retry are skipped.
 */
package app.fragment.hilt

import patient.ui.PatientsUiState
import ui.event.UiEvent
import kotlinx.coroutines.flow.FlowCollector

internal class CancelMapper(
    private val source: FlowCollector<UiEvent<Unit>>,
) : FlowCollector<PatientsUiState> {
    override suspend fun emit(value: PatientsUiState) {
        value.retrySearch?.let { source.emit(it) }
    }
}
