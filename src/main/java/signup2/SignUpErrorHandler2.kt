package signup2

import co.torravel.mivemex.R
import co.torravel.mivemex.patientonboarding.data.exception.PatientSignUpException
import co.torravel.mivemex.session.ui.viewmodel.SignUpPatientViewModel
import auth.ui.state.DisplayStatus
import app.navigation.events2.TextMessage
import app.ui.event.TriggeredEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import java.util.concurrent.CancellationException

/**
 * This instance is both the context element and its key, so it can be passed straight into a
 * launch context. It only sees exceptions that reach a root coroutine uncaught.
 */
class SignUpErrorHandler2(
    private val viewModel: SignUpPatientViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Cancellation is normal coroutine shutdown, so it is neither logged nor shown to the
        // user.
        if (exception !is CancellationException) {
            BaseViewModel.logUnexpectedError(exception)
            // Every other failure clears isSubmitting in the same update, so the form becomes
            // usable again whatever the error.
            viewModel.state.update { uiState ->
                val errorState = uiState.copy(
                    credentialsUiState = uiState.credentialsUiState.copy(isSubmitting = false)
                )

                // Known sign-up errors mark the matching field, and both already-registered cases
                // are shown on the email field. Anything else becomes a one-shot message event
                // with text from errorToUiText.
                when (exception) {
                    is PatientSignUpException.InvalidPhoneNumberException ->
                        errorState.copy(
                            credentialsUiState = errorState.credentialsUiState.copy(
                                phoneNumberState = errorState.credentialsUiState.phoneNumberState.copy(
                                    displayStatus = DisplayStatus.Error(R.string.error_invalid_phone_number)
                                )
                            )
                        )

                    is PatientSignUpException.InvalidEmailException ->
                        errorState.copy(
                            credentialsUiState = errorState.credentialsUiState.copy(
                                emailState = errorState.credentialsUiState.emailState.copy(
                                    displayStatus = DisplayStatus.Error(R.string.sign_up_fragment_email_validation)
                                )
                            )
                        )

                    is PatientSignUpException.InvalidPasswordException ->
                        errorState.copy(
                            credentialsUiState = errorState.credentialsUiState.copy(
                                passwordState = errorState.credentialsUiState.passwordState.copy(
                                    displayStatus = DisplayStatus.Error(
                                        R.string.sign_up_fragment_invalid_password
                                    )
                                )
                            )
                        )

                    is PatientSignUpException.PatientAlreadyRegisteredException,
                    is PatientSignUpException.EmailAlreadyRegisteredException ->
                        errorState.copy(
                            credentialsUiState = errorState.credentialsUiState.copy(
                                emailState = errorState.credentialsUiState.emailState.copy(
                                    displayStatus = DisplayStatus.Error(
                                        R.string.sign_up_fragment_email_already_registered
                                    )
                                )
                            )
                        )

                    else ->
                        errorState.copy(
                            processErrorEvent = TriggeredEvent(
                                TextMessage.Credentials(viewModel.errorToUiText(exception))
                            )
                        )
                }
            }
        }
    }
}
