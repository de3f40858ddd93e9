package patientdashboard

import co.torravel.mivemex.elrador.ui.PatientDashboardWidgetsFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Feeds distinct force-loading values from the dashboard state into the widgets view model.
 */
internal class ToggleEnabledObserver(private val fragment: PatientDashboardWidgetsFragment) {

    suspend operator fun invoke() {
        // Repeated flags are dropped, so false, true, true reaches the collector as false, true.
        ToggleEnabledFlowMapper(fragment.dashboardViewModel.uiStateFlow)
            .distinctUntilChanged()
            .collectLatest(ToggleEnabledCollector(fragment)::invoke)
    }
}
