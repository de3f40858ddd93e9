/*
 * Turns each error carried in the dashboard widgets UI state into a one-off display. ErrorFlow
 * wraps the state flow, and ErrorFilterCollector forwards only the states whose error is present.
 * Repeated equal events are dropped, and each remaining event first clears the view model state
 * and then shows the throwable.
 */
package patientdashboard

import co.torravel.mivemex.elrador.ui.PatientDashboardWidgetsFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import ui.event.UiEvent
import ui.state.PatientDashboardWidgetsUiState

/**
 * Observa los errores del estado de [PatientDashboardWidgetsViewModel]; por cada uno limpia el estado del view model
 * y muestra el error al usuario.
 */
internal class ErrorObserverJob(private val fragment: PatientDashboardWidgetsFragment) {

    suspend fun invokeSuspend() {
        // distinctUntilChanged is needed because the error event can stay the same while other
        // state fields change, which would otherwise show it again; collectLatest cancels a
        // still-suspended handler when a newer error arrives.
        ErrorFlow(fragment.viewModel.uiStateReadOnly).distinctUntilChanged().collectLatest(ErrorDisplayCollector(fragment)::emit)
    }

    class ErrorDisplayCollector(
        private val fragment: PatientDashboardWidgetsFragment
    ) : FlowCollector<UiEvent<Throwable>> {
        override suspend fun emit(value: UiEvent<Throwable>) {
            fragment.viewModel.clearState()
            fragment.showError(value.value)
        }
    }

    class ErrorFlow(
        private val source: StateFlow<PatientDashboardWidgetsUiState>
    ) : Flow<UiEvent<Throwable>> {
        override suspend fun collect(collector: FlowCollector<UiEvent<Throwable>>) {
            // A StateFlow never completes, so this call suspends until the collecting coroutine is
            // cancelled.
            source.collect(ErrorFilterCollector(collector))
        }

        class ErrorFilterCollector(
            private val downstream: FlowCollector<UiEvent<Throwable>>
        ) : FlowCollector<PatientDashboardWidgetsUiState> {
            override suspend fun emit(value: PatientDashboardWidgetsUiState) {
                // States with a null error produce no emission at all.
                value.error?.let { event ->
                    downstream.emit(event)
                }
            }
        }
    }
}
