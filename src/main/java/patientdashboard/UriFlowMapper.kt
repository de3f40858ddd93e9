package patientdashboard

import android.net.Uri
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ui.state.PatientDashboardWidgetsUiState

/**
 * Each collect call runs the source afresh, with nulls filtered out by UriMapNotNullCollector.
 */
internal class UriFlowMapper(
    private val source: Flow<PatientDashboardWidgetsUiState>,
) : Flow<Uri> {

    // Emits the non-null page URIs of the source states.
    override suspend fun collect(collector: FlowCollector<Uri>) {
        source.collect(UriMapNotNullCollector(collector))
    }
}
