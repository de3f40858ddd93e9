/*
 * Maps every dashboard state to exactly one flag, repeats included, for ToggleEnabledFlowMapper.
 * ToggleEnabledObserver later drops the repeats.
 */
package patientdashboard

import app.dashboard.observe.PatientDashboardUiState
import kotlinx.coroutines.flow.FlowCollector

internal class ToggleEnabledMapCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<PatientDashboardUiState> {

    // Maps each state to its force-loading flag.
    override suspend fun emit(value: PatientDashboardUiState) {
        collector.emit(value.isForceLoading)
    }
}
