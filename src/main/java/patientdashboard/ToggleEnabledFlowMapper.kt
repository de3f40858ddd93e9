package patientdashboard

import app.dashboard.observe.PatientDashboardUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect call starts a fresh collection of the source flow.
 */
internal class ToggleEnabledFlowMapper(
    private val source: Flow<PatientDashboardUiState>,
) : Flow<Boolean> {

    // Emits the force-loading flag of every state from the source.
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(ToggleEnabledMapCollector(collector))
    }
}
