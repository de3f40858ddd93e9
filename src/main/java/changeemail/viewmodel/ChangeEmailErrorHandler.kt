/*
 * Handles coroutine exceptions from the email change by writing the result into
 * ChangeEmailViewModel's UI state. It always clears the submitting flag first, then ignores
 * cancellation and logs any other error. The three known PatientChangeEmailException cases become
 * an error message on the password or new email field. Any other exception is raised as a one-shot
 * processErrorEvent for the screen.
 */
package changeemail.viewmodel

import app.ui.event.TriggeredEvent
import app.ui2.BaseViewModel
import auth.ui.state.ReferralFieldState.DisplayStatus
import co.torravel.mivemex.R
import co.torravel.mivemex.patient.exception.PatientChangeEmailException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update

class ChangeEmailErrorHandler(
  private val viewModel: ChangeEmailViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

  override fun handleException(context: CoroutineContext, exception: Throwable) {
    // isSubmitting is reset before the cancellation check, so even a cancelled submit leaves the
    // form ready to submit again.
    viewModel.mutableUiState.update {
      it.copy(isSubmitting = false)
    }
    when (exception) {
      is CancellationException -> return
      else -> BaseViewModel.logUnexpectedError(exception)
    }
    // Each field error replaces only that field's displayStatus. An unknown exception stays in
    // processErrorEvent until the screen calls onProcessErrorHandled.
    viewModel.mutableUiState.update {
      when (exception) {
        is PatientChangeEmailException.InvalidPasswordException -> it.copy(
          passwordStateTextField = it.passwordStateTextField.copy(
            displayStatus = DisplayStatus.Error(R.string.change_email_invalid_password_error)
          )
        )

        is PatientChangeEmailException.InvalidEmailException -> it.copy(
          newEmailTextField = it.newEmailTextField.copy(
            displayStatus = DisplayStatus.Error(R.string.change_email_invalid_email_error)
          )
        )

        is PatientChangeEmailException.EmailAlreadyRegisteredException -> it.copy(
          newEmailTextField = it.newEmailTextField.copy(
            displayStatus = DisplayStatus.Error(R.string.change_email_already_registered_error)
          )
        )

        else -> it.copy(processErrorEvent = TriggeredEvent(exception))
      }
    }
  }
}
