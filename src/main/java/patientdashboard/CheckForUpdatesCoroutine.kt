/*
 * Runs a full sync through the view model's recommendations use case, reloads the widgets, and
 * only after both calls return stamps lastSyncAll in uiState with the current time.
 */
package patientdashboard

import java.time.LocalDateTime
import kotlinx.coroutines.flow.update

class CheckForUpdatesCoroutine(private val viewModel: PatientDashboardWidgetsViewModel) {
    suspend fun run() {
        viewModel.recommendationsUseCase.syncAll()
        viewModel.loadAllWidgets()
        viewModel.uiState.update { it.copy(lastSyncAll = LocalDateTime.now()) }
    }
}
