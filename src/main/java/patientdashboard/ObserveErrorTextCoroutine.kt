/*
 * Turns toast events in the fragment's UI state into shown messages: each non-null showToastEvent
 * goes to a new inner handler, which clears the event and then resolves and shows its text.
 */
package patientdashboard

import co.torravel.mivemex.common.ui.text.UiText
import co.torravel.mivemex.elrador.ui.PatientDashboardWidgetsFragment
import ui.event.UiEvent
import flows.collectEach
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import uitext.resolveUiText

internal class ObserveErrorTextCoroutine(private val fragment: PatientDashboardWidgetsFragment) {
  private class ShowErrorToastCoroutine(private val fragment: PatientDashboardWidgetsFragment) {
    suspend fun onEvent(event: UiEvent<UiText>) {
      // Resets the field in the mutable state before anything is shown, so the event counts as
      // handled from this point.
      fragment.viewModel.uiState.update { it.copy(showToastEvent = null) }
      // With no context, the event stays cleared and no message is shown.
      fragment
          .context
          ?.resolveUiText(resourceProvider = event.value)
          ?.let(fragment::showMessage)
    }
  }

  internal suspend operator fun invoke() {
    fragment.viewModel.uiStateReadOnly
        .mapNotNull { uiState -> uiState.showToastEvent }
        .collectEach { ShowErrorToastCoroutine(fragment).onEvent(it) }
  }
}
