/*
 * Turns a failed sign-up submit into screen state. Installed in a coroutine's context, it receives
 * uncaught exceptions, ignores cancellation, and logs every other error. It then clears submitting
 * and either marks one credential field with an error message for the known PatientSignUpException
 * cases or queues a general error event with text from errorToUiText.
 */
package signup2

import co.torravel.mivemex.R
import co.torravel.mivemex.patientonboarding.data.exception.PatientSignUpException
import app.ui2.BaseViewModel
import auth.ui.state.ReferralFieldState.DisplayStatus
import app.navigation.events2.TextMessage
import app.ui.event.TriggeredEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import java.util.concurrent.CancellationException

/**
 * Registering under the CoroutineExceptionHandler key means it takes the handler slot of the
 * context, so combining it with another handler keeps only the one added last.
 */
class SignUpSubmitErrorHandler(
    private val viewModel: SignUpPatientViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // On the JVM the coroutines library's CancellationException is this same class, so a
        // cancelled submit leaves the state as it was, submitting included.
        if (exception !is CancellationException) {
            BaseViewModel.logUnexpectedError(exception)
            // Every other failure clears submitting in the same update, so the form becomes
            // usable again whatever the error.
            viewModel.state.update { uiState ->
                val errorState = uiState.copy(
                    credentials = uiState.credentials.copy(submitting = false)
                )

                // Phone, email and password errors each mark their own field, and an already
                // registered patient and an already registered email show the same message on the
                // email field. Any other exception keeps the fields unchanged and sends a one-off
                // text message instead.
                when (exception) {
                    is PatientSignUpException.InvalidPhoneNumberException ->
                        errorState.copy(
                            credentials = errorState.credentials.copy(
                                phoneNumber = errorState.credentials.phoneNumber.copy(
                                    displayStatus = DisplayStatus.Error(R.string.error_invalid_phone_number)
                                )
                            )
                        )

                    is PatientSignUpException.InvalidEmailException ->
                        errorState.copy(
                            credentials = errorState.credentials.copy(
                                email = errorState.credentials.email.copy(
                                    displayStatus = DisplayStatus.Error(R.string.sign_up_fragment_email_validation)
                                )
                            )
                        )

                    is PatientSignUpException.InvalidPasswordException ->
                        errorState.copy(
                            credentials = errorState.credentials.copy(
                                password = errorState.credentials.password.copy(
                                    displayStatus = DisplayStatus.Error(
                                        R.string.sign_up_fragment_invalid_password
                                    )
                                )
                            )
                        )

                    is PatientSignUpException.PatientAlreadyRegisteredException,
                    is PatientSignUpException.EmailAlreadyRegisteredException ->
                        errorState.copy(
                            credentials = errorState.credentials.copy(
                                email = errorState.credentials.email.copy(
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
