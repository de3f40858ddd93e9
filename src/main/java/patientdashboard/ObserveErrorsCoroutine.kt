/*
 * Turns the dashboard UI state into a stream of its non-null error events and hands each one to
 * the fragment. ErrorFlow filters the state flow, and invoke drops consecutive equal events.
 * ErrorCollector then clears the view model state before passing the wrapped throwable to the
 * fragment.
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

class ObserveErrorsCoroutine(
    private val fragment: PatientDashboardWidgetsFragment
) {

    class ErrorFlow(private val source: StateFlow<PatientDashboardWidgetsUiState>) : Flow<UiEvent<Throwable>> {
        override suspend fun collect(collector: FlowCollector<UiEvent<Throwable>>) {
            // Each state goes through NotNullErrorCollector, so states without an error never
            // reach downstream.
            source.collect(NotNullErrorCollector(collector))
        }

        class NotNullErrorCollector(private val destination: FlowCollector<UiEvent<Throwable>>) : FlowCollector<PatientDashboardWidgetsUiState> {
            override suspend fun emit(value: PatientDashboardWidgetsUiState) {
                val transformed = value.error
                if (transformed == null) {
                    return
                }
                return destination.emit(transformed)
            }
        }
    }

    class ErrorCollector(private val fragment: PatientDashboardWidgetsFragment) {
        suspend operator fun invoke(value: UiEvent<Throwable>) {
            fragment.viewModel.clearState()
            fragment.emitError(value.value)
        }
    }

    suspend operator fun invoke() {
        // Null states never reach the distinct check, so an error equal to the last one passed is
        // dropped even if the field was cleared in between. collectLatest cancels a handler still
        // running when a newer error arrives.
        ErrorFlow(fragment.viewModel.uiState)
            .distinctUntilChanged()
            .collectLatest { value -> ErrorCollector(fragment)(value) }
    }
}
