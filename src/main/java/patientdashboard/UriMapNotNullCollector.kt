package patientdashboard

import android.net.Uri
import kotlinx.coroutines.flow.FlowCollector
import ui.state.PatientDashboardWidgetsUiState

internal class UriMapNotNullCollector(
    private val collector: FlowCollector<Uri>,
) : FlowCollector<PatientDashboardWidgetsUiState> {

    // Passes on only states that carry a page to open.
    override suspend fun emit(value: PatientDashboardWidgetsUiState) {
        // Emission suspends until the downstream collector has finished with the URI.
        value.openPaymentRequestPage?.let { collector.emit(it) }
    }
}
