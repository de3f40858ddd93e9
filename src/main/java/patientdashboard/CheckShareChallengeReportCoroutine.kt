/*
 * Keeps the share-challenge-report event in the dashboard UI state in line with the feature flag:
 * the event is kept, or created empty, when sharing is enabled, and cleared to null otherwise.
 */
package patientdashboard

import kotlinx.coroutines.flow.update
import ui.event.UiEvent

class CheckShareChallengeReportCoroutine(
    private val viewModel: PatientDashboardWidgetsViewModel
) {
    suspend operator fun invoke() {
        viewModel._uiState.update { state ->
            // Queried again on every retry of the state update
            val isEnabled = viewModel.appointmentsFeature.isShareReportEnabled()
            state.copy(openShareChallengeReportEvent = if (isEnabled) state.openShareChallengeReportEvent ?: UiEvent.empty() else null)
        }
    }
}
