package app.dashboard.observe

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each UI state to its challenge-updates flag
class FirstMappedFlow(
    private val source: Flow<PatientDashboardUiState>,
) : Flow<Boolean> {
    /**
     * Each collect subscribes to the source again; nothing is shared between collectors.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(FirstMappedFlowCollector(collector))
    }
}
