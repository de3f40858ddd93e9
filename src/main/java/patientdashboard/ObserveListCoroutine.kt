/*
 * Keeps the dashboard adapter's list in step with the UI state by submitting the widgets of every
 * emitted state. Each submission gets a DashboardListCallback built from that state and the
 * fragment.
 */
package patientdashboard

import callbacks.DashboardListCallback
import co.torravel.mivemex.elrador.ui.PatientDashboardWidgetsFragment
import kotlinx.coroutines.flow.collectLatest
import ui.state.PatientDashboardWidgetsUiState

class ObserveListCoroutine(
    private val fragment: PatientDashboardWidgetsFragment
) {

    class ListUpdateCollector(private val fragment: PatientDashboardWidgetsFragment) {
        /**
         * Runs for each new state, including ones where only fields other than widgets changed.
         */
        operator fun invoke(value: PatientDashboardWidgetsUiState) {
            // The callback runs once the new list has been committed
            fragment.adapter.submitList(
                value.widgets,
                DashboardListCallback(1, value, fragment)
            )
        }
    }

    suspend operator fun invoke() {
        fragment.viewModel.uiState
            .collectLatest { value -> ListUpdateCollector(fragment)(value) }
    }
}
