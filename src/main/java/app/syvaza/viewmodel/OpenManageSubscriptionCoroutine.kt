/*
 * Fetches the patient and, when a manage-subscription URL exists, emits a BecomeMember UI event
 * carrying that URL; otherwise it does nothing.
 */
package app.syvaza.viewmodel

import app.events.UiEvent
import app.ui.event.TriggeredEvent
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.awaitSingleOrNull

internal class OpenManageSubscriptionCoroutine(
    private val viewModel: SyvaZaViewModel
) {
    suspend operator fun invoke() {
        // A source that completes empty yields null here, which ends the call through the return
        // below.
        val patient = viewModel.patientRepository.fetchPatient().awaitSingleOrNull()
        val language = patient?.manageSubscriptionUrl ?: return
        viewModel.stateFlow.update {
            it.copy(
                event = TriggeredEvent(UiEvent.BecomeMember(language))
            )
        }
    }
}
