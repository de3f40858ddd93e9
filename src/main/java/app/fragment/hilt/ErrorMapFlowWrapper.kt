/*
 * Exposes the error events of the patients state flow as a flow of their own; each collection
 * starts a new collection of the state flow through ErrorMapper.
 */
package app.fragment.hilt

import patient.ui.PatientsUiState
import ui.event.UiEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

internal class ErrorMapFlowWrapper(
    private val source: StateFlow<PatientsUiState>,
) : Flow<UiEvent<Throwable>> {
    override suspend fun collect(collector: FlowCollector<UiEvent<Throwable>>) {
        source.collect(ErrorMapper(collector))
    }
}
