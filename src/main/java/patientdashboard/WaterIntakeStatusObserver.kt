package patientdashboard

import co.torravel.mivemex.elrador.ui.PatientDashboardWidgetsFragment

/**
 * Collects water intake notification statuses and shows a message for each one.
 */
internal class WaterIntakeStatusObserver(private val fragment: PatientDashboardWidgetsFragment) {

    suspend operator fun invoke() {
        // Statuses are handled one at a time, so a slow message delays the next one.
        fragment.viewModel.mealsEventsFlow.flow.collect(
            WaterIntakeStatusCollector(fragment)
        )
    }
}
