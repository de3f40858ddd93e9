/*
 * Turns the patients state flow into a flow of its retrySearch events by passing each collected
 * state through CancelMapper, which drops states that have none.
 */
package app.fragment.hilt

import patient.ui.PatientsUiState
import ui.event.UiEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

internal class CancelFlowWrapper(
    private val source: StateFlow<PatientsUiState>,
) : Flow<UiEvent<Unit>> {
    override suspend fun collect(collector: FlowCollector<UiEvent<Unit>>) {
        source.collect(CancelMapper(collector))
    }
}
