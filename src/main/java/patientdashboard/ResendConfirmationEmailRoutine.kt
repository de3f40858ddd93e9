/*
 * Resends the email confirmation instructions, shows a success message and disables the resend
 * button.
 */
package patientdashboard

import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.text.ResourceString
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import ui.event.UiEvent

internal class ResendConfirmationEmailRoutine(
  private val viewModel: PatientDashboardWidgetsViewModel,
) {
  suspend operator fun invoke() {
    viewModel.resendPatientEmailConfirmationInstructionsUseCase()
    // The delay is read before the UI update, so it decides both the confirmation flag and whether
    // a re-enable job runs.
    val delay = viewModel.getPatientConfirmationEmailDelayUseCase()
    viewModel.uiState.update {
      it.copy(
        error = UiEvent(ResourceString(R.string.email_confirmation_sent_success)),
      )
    }
    // Confirmation stays allowed only when there is no delay.
    viewModel.updateEmailPreferences(resendButtonEnabled = false, allowEmailConfirmation = delay == null)

    if (delay != null) {
      // coroutineScope suspends until every child launched in it completes, so invoke does not
      // return before the re-enable job's work is done.
      coroutineScope {
        ReEnableResendEmailJob(this, viewModel, delay).invoke()
      }
    }
  }
}
