/*
 * Handles one appointment action event taken from the dashboard state. It first clears the event
 * in the dashboard store, then sends Pay, Confirm or Cancel to the widgets view model with the
 * event's id and source.
 */
package patientdashboard

import androidx.lifecycle.viewModelScope
import app.dashboard.observe.PatientDashboardUiState
import co.torravel.mivemex.elrador.ui.PatientDashboardWidgetsFragment
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.event.UiEvent

internal class EventPayloadCollector(private val fragment: PatientDashboardWidgetsFragment) {

    // Clears the pending event from the dashboard state, then runs the requested appointment action.
    suspend operator fun invoke(value: UiEvent<PatientDashboardUiState.AppointmentActionEvent>) {
        // The clear runs before any action starts, so the event is already reset even if the
        // action below throws.
        fragment.dashboardViewModel.uiStore.update { it.copy(appointmentActionEvent = null) }
        when (val payload = value.value) {
            is PatientDashboardUiState.AppointmentActionEvent.Pay -> {
                fragment.viewModel.run {
                    // Pay runs PayAppointmentRoutine in a new coroutine in viewModelScope on the
                    // IO dispatcher, so this call returns without waiting for the payment.
                    viewModelScope.launch(dispatchers.io()) {
                        PayAppointmentRoutine(this@run, payload.id, payload.eventSource)()
                    }
                }
            }
            is PatientDashboardUiState.AppointmentActionEvent.Confirm -> {
                fragment.viewModel.confirmAppointment(payload.id, payload.eventSource)
            }
            is PatientDashboardUiState.AppointmentActionEvent.Cancel -> {
                fragment.viewModel.cancelAppointment(payload.id, payload.eventSource)
            }
        }
    }
}
