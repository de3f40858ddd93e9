/*
 * Watches the dashboard UI state for a pending cancel-appointment-reasons navigation event and
 * performs it once. MappedNotNullFlow picks the event wrapper out of each state and skips states
 * without one, and invoke drops consecutive equal wrappers. MappedFlow unwraps the inner event,
 * and NavigationCollector clears the field in the shared state before navigating.
 */
package patientdashboard

import co.torravel.mivemex.elrador.ui.PatientDashboardWidgetsFragment
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import navigation.ext.popBackStackTo
import ui.event.UiEvent
import ui.state.PatientDashboardWidgetsUiState

class ObserveFlowsCoroutine(
    private val fragment: PatientDashboardWidgetsFragment
) {

    class MappedFlow(private val source: Flow<UiEvent<PatientDashboardWidgetsUiState.CancelAppointmentReasonsNavigationEvent>>) : Flow<PatientDashboardWidgetsUiState.CancelAppointmentReasonsNavigationEvent> {
        override suspend fun collect(collector: FlowCollector<PatientDashboardWidgetsUiState.CancelAppointmentReasonsNavigationEvent>) {
            source.collect(MappedFlowCollector(collector))
        }

        class MappedFlowCollector(private val destination: FlowCollector<PatientDashboardWidgetsUiState.CancelAppointmentReasonsNavigationEvent>) : FlowCollector<UiEvent<PatientDashboardWidgetsUiState.CancelAppointmentReasonsNavigationEvent>> {
            override suspend fun emit(value: UiEvent<PatientDashboardWidgetsUiState.CancelAppointmentReasonsNavigationEvent>) {
                // Downstream sees only the payload, because equality was already checked on the
                // wrappers upstream.
                return destination.emit(value.value)
            }
        }
    }

    class MappedNotNullFlow(private val source: StateFlow<PatientDashboardWidgetsUiState>) : Flow<UiEvent<PatientDashboardWidgetsUiState.CancelAppointmentReasonsNavigationEvent>> {
        override suspend fun collect(collector: FlowCollector<UiEvent<PatientDashboardWidgetsUiState.CancelAppointmentReasonsNavigationEvent>>) {
            source.collect(MappedNotNullCollector(collector))
        }

        class MappedNotNullCollector(private val destination: FlowCollector<UiEvent<PatientDashboardWidgetsUiState.CancelAppointmentReasonsNavigationEvent>>) : FlowCollector<PatientDashboardWidgetsUiState> {
            override suspend fun emit(value: PatientDashboardWidgetsUiState) {
                val transformed = value.cancelAppointmentReasonsNavigationEvent
                // A state whose event field is null emits nothing, including the state produced
                // when NavigationCollector clears the field.
                if (transformed == null) {
                    return
                }
                return destination.emit(transformed)
            }
        }
    }

    class NavigationCollector(private val fragment: PatientDashboardWidgetsFragment) {
        suspend operator fun invoke(value: PatientDashboardWidgetsUiState.CancelAppointmentReasonsNavigationEvent) {
            // Consume the event so it is handled only once
            fragment.viewModel.uiState.update { it.copy(cancelAppointmentReasonsNavigationEvent = null) }
            // Navigates with popBackStackTo, using a CancelAppointmentReasonsAction built from the
            // event's appointment id and source.
            NavHostFragment.findNavController(fragment).popBackStackTo(
                CancelAppointmentReasonsAction(
                    appointmentId = value.appointmentId,
                    source = value.source
                )
            )
        }
    }

    suspend operator fun invoke() {
        // The distinct check sits between the two mappers, so it compares wrappers. Nulls never
        // reach it, so an event equal to the last one passed is dropped even after being cleared.
        // collectLatest cancels a navigation still in progress when a newer event arrives.
        MappedFlow(
            MappedNotNullFlow(fragment.viewModel.uiState).distinctUntilChanged()
        ).collectLatest { value -> NavigationCollector(fragment)(value) }
    }
}
