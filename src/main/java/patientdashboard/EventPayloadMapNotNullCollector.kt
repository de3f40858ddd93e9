package patientdashboard

import app.dashboard.observe.PatientDashboardUiState
import kotlinx.coroutines.flow.FlowCollector
import ui.event.UiEvent

internal class EventPayloadMapNotNullCollector(
    private val collector: FlowCollector<UiEvent<PatientDashboardUiState.AppointmentActionEvent>>,
) : FlowCollector<PatientDashboardUiState> {

    // Passes on only states that carry an appointment action event.
    override suspend fun emit(value: PatientDashboardUiState) {
        // The whole UiEvent wrapper is forwarded, not its payload. States without an event are
        // skipped.
        value.appointmentActionEvent?.let { collector.emit(it) }
    }
}
