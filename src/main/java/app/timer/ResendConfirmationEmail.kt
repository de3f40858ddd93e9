/*
 * Sends the email confirmation instructions again. The patient is fetched remotely, the resend is
 * requested with its id, and the resend status is then reset with a "sent" toast.
 */
package app.timer

import app.ui.event.TriggeredEvent
import ellerix.ActionUiState
import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.text.ResourceString
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.awaitSingleOrNull

class ResendConfirmationEmail(
    private val viewModel: AppointmentTimerViewModel
) {
    suspend operator fun invoke() {
        // If the fetch completes empty, invoke returns here and the state is left unchanged.
        val patientId = viewModel.sourceProvider.fetchRemotePatient().awaitSingleOrNull() ?: return
        viewModel.clock.resendEmailConfirmationInstructions(patientId)
        viewModel.uiState.update { old ->
            old.copy(
                resendStatus = ActionUiState.ResendStatus.NONE,
                toastEvent = TriggeredEvent(ResourceString(R.string.mail_sent_title))
            )
        }
    }
}
