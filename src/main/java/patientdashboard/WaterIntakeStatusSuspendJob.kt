package patientdashboard

import co.torravel.mivemex.elrador.ui.PatientDashboardWidgetsFragment

/**
 * Collects the view model's meals flow for as long as the calling coroutine runs.
 */
internal class WaterIntakeStatusSuspendJob(private val fragment: PatientDashboardWidgetsFragment) {

    suspend operator fun invoke() {
        // Suspends until the flow completes or the calling coroutine is cancelled.
        fragment.viewModel.mealsFlow.flow.collect(
            OpenWaterIntakeCollector(fragment)
        )
    }
}
