/*
 * Asks userAnalytics for a pending-result source and suspends until it resolves. It then writes
 * the answer into uiState's pendingEvent through a compare-and-set retry loop.
 */
package patientdashboard

import ui.event.UiEvent

internal class SearchForProfessionalJob(private val viewModel: PatientDashboardWidgetsViewModel) {
    suspend fun run() {
        val source = viewModel.userAnalytics.pendingResultSource()
        // If await throws, run exits before uiState is touched and pendingEvent is left unchanged.
        val hasPendingEvent = source.await()
        val uiState = viewModel.uiState
        // A pending result stores an empty event; no pending result clears the event to null.
        if (hasPendingEvent) {
            while (true) {
                val prev = uiState.value
                var newState = uiState.value
                newState = newState.copy(pendingEvent = UiEvent.empty())
                if (uiState.compareAndSet(prev, newState)) {
                    break
                }
            }
        } else {
            while (true) {
                val prev = uiState.value
                val newState = uiState.value.copy(pendingEvent = null)
                if (uiState.compareAndSet(prev, newState)) {
                    break
                }
            }
        }
    }
}
