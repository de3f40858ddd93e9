/*
 * Refreshes the ticket challenge widget in the dashboard state. It swaps out any such widgets for
 * a freshly fetched one and keeps the list in meal order.
 */
package patientdashboard

import patientdashboard.PatientDashboardWidgetsViewModel.MealOrderComparator
import kotlinx.coroutines.flow.update
import ui.state.UiState.TicketChallengeWidgetUiState

class TicketChallengeWidgetLoader(
    private val owner: PatientDashboardWidgetsViewModel,
) {

    suspend fun load() {
        // Drops every existing TicketChallengeWidgetUiState, then adds fetchChallenge's result
        // only if it is non-null.
        owner.uiState.update { currentState ->
            val widgets = currentState.widgets
                .filter {
                    it !is TicketChallengeWidgetUiState
                }.toMutableList().also {
                    owner.fetchChallenge()?.let(it::add)
                }
                .sortedWith(MealOrderComparator)
            return@update currentState.copy(
                widgets = widgets,
            )
        }
    }
}
