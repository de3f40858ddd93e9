/*
 * Sends the user to professional search when a searchProfessionals event appears in the fragment's
 * UI state. Each event goes to a new inner handler. The handler acts only while the fragment's
 * shouldNavigateToSearch flag is set, and then tracks a click and navigates.
 */
package patientdashboard

import co.torravel.mivemex.analytics.ClickSearchProfessional
import co.torravel.mivemex.elrador.ui.PatientDashboardWidgetsFragment
import ui.event.UiEvent
import flows.collectEach
import kotlinx.coroutines.flow.mapNotNull
import navhost.findNavController
import navigation.ext.popBackStackTo

internal class ObserveSearchProfessionalCoroutine(private val fragment: PatientDashboardWidgetsFragment) {
  private class SearchProfessionalClickCoroutine(private val fragment: PatientDashboardWidgetsFragment) {
    suspend fun onEvent(event: UiEvent<Unit>) {
      if (fragment.shouldNavigateToSearch) {
        // Resetting the flag before navigating turns later events into no-ops until the flag is
        // set again elsewhere.
        fragment.shouldNavigateToSearch = false
        fragment.analytics
            .track(
                ClickSearchProfessional(
                    ClickSearchProfessional.SearchProfessionalSource.FREE_APPOINTMENT_WIDGET_HOME))
        fragment.findNavController().popBackStackTo(navDirections = ActionFactory.create(0, 3))
      }
    }
  }

  internal suspend operator fun invoke() {
    fragment.viewModel.uiStateReadOnly
        .mapNotNull { uiState -> uiState.searchProfessionals }
        .collectEach { SearchProfessionalClickCoroutine(fragment).onEvent(it) }
  }
}
