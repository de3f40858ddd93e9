/*
 * Emits a state's refreshPatientsAdapter event when one is present and skips states where it is
 * null.
 */
package app.fragment.hilt

import patient.ui.PatientsUiState
import ui.event.UiEvent
import kotlinx.coroutines.flow.FlowCollector

internal class ProgressMapper(
    private val source: FlowCollector<UiEvent<Unit>>,
) : FlowCollector<PatientsUiState> {
    override suspend fun emit(value: PatientsUiState) {
        value.refreshPatientsAdapter?.let { source.emit(it) }
    }
}
