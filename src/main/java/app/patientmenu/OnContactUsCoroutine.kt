/*
 * Gets the support-email value from supportEmailUseCase on the main dispatcher, then publishes it
 * as a one-shot copy-email event in the UI state.
 */
package app.patientmenu

import co.torravel.mivemex.patientmenu.ui.PatientMenuViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import ui.event.UiEvent

class OnContactUsCoroutine(
    private val viewModel: PatientMenuViewModel
) {

    suspend operator fun invoke() {
        val event = withContext(viewModel.dispatchers.main) {
            viewModel.supportEmailUseCase.invoke()
        }

        viewModel.uiStateFlow.update {
            it.copy(copyEmailEvent = UiEvent(event))
        }
    }
}
