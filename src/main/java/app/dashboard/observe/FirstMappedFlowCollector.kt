/*
 * Forwards each dashboard UI state downstream as its hasChallengeUpdates flag, one Boolean per
 * state.
 */
package app.dashboard.observe

import kotlinx.coroutines.flow.FlowCollector

class FirstMappedFlowCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<PatientDashboardUiState> {
    override suspend fun emit(value: PatientDashboardUiState) {
        downstream.emit(value.hasChallengeUpdates)
    }
}
