/*
 * Emits a state's error event when one is set and skips states whose error is null.
 */
package app.fragment.hilt

import patient.ui.PatientsUiState
import ui.event.UiEvent
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorMapper(
    private val source: FlowCollector<UiEvent<Throwable>>,
) : FlowCollector<PatientsUiState> {
    override suspend fun emit(value: PatientsUiState) {
        value.error?.let { source.emit(it) }
    }
}
