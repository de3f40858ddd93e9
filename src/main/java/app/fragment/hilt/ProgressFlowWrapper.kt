/*
 * Exposes the refreshPatientsAdapter events of the patients state flow as a separate flow, and
 * each collection maps the states through ProgressMapper.
 */
package app.fragment.hilt

import patient.ui.PatientsUiState
import ui.event.UiEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

internal class ProgressFlowWrapper(
    private val source: StateFlow<PatientsUiState>,
) : Flow<UiEvent<Unit>> {
    override suspend fun collect(collector: FlowCollector<UiEvent<Unit>>) {
        source.collect(ProgressMapper(collector))
    }
}
