/*
 * Acts as the coroutine exception handler for resending the confirmation email and chooses a
 * recovery path by exception type. An already-confirmed account starts a new coroutine that
 * confirms the email, syncs and reloads the widgets. The already-sent case shows an error message.
 * Any other exception keeps confirmation allowed and passes the throwable to the view model's
 * generic error handling. Every branch except the first disables the resend button.
 */
package patientdashboard

import androidx.lifecycle.viewModelScope
import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.text.ResourceString
import co.torravel.mivemex.preference.data.exception.ResendConfirmationInstructionsException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.event.UiEvent
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class ResendConfirmationErrorHandler(
  private val viewModel: PatientDashboardWidgetsViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
  override fun handleException(context: CoroutineContext, throwable: Throwable) {
    when (throwable) {
      is ResendConfirmationInstructionsException.AccountAlreadyConfirmedError -> {
        // The follow-up runs on the IO dispatcher and uses the view model's general handler, not
        // this one, so its failures do not come back into this when.
        viewModel.viewModelScope.launch(viewModel.dispatchers.io() + viewModel.exceptionHandler) {
          ResendConfirmationErrorHandlerRoutine(viewModel).invoke()
        }
      }
      is ResendConfirmationInstructionsException.ConfirmationInstructionsAlreadySent -> {
        viewModel.uiState.update {
          it.copy(error = UiEvent(ResourceString(R.string.email_confirmation_sent_error)))
        }
        // Passing null for allowEmailConfirmation differs from the true in the fallback branch
        // below.
        viewModel.updateEmailPreferences(resendButtonEnabled = false, allowEmailConfirmation = null)
      }
      else -> {
        viewModel.updateEmailPreferences(resendButtonEnabled = false, allowEmailConfirmation = true)
        viewModel.setError(throwable)
      }
    }
  }
}
