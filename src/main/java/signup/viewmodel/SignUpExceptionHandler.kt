/*
 * Handles failures from the submit coroutine by turning them into UI-state changes on the owning
 * view model. Each non-cancellation failure clears isSubmitting and produces either a toast or
 * navigation to the error screen. The handler must be part of the launch context, which the view
 * model's Submit handling provides.
 */
package signup.viewmodel

import app.ui2.BaseViewModel
import app.ui.event.TriggeredEvent
import app.navigation.events.NavigationEvent
import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.text.ResourceString
import co.torravel.mivemex.nutriumcare.signup.data.exception.ValidateEmailException
import company.ValidateEmailErrors
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import java.util.concurrent.CancellationException

class SignUpExceptionHandler(
    private val viewModel: SignUpMivemexCareViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, e: Throwable) {
        with(viewModel) {
            when (e) {
                is CancellationException -> Unit
                is ValidateEmailException -> {
                    // A validation failure's message is mapped through
                    // ValidateEmailErrors.fromValue, and a recognised value's code is passed on as
                    // the error screen's errorCode.
                    when (val error = ValidateEmailErrors.fromValue(e.message)) {
                        // A message that maps to no code falls back to the generic invalid-email
                        // toast and stays on this screen.
                        null -> {
                            mutableUiState.update {
                                it.copy(
                                    isSubmitting = false,
                                    processToastEvent = TriggeredEvent(
                                        ResourceString(R.string.invalid_email_or_expired)
                                    )
                                )
                            }
                        }

                        else -> {
                            mutableUiState.update {
                                it.copy(
                                    isSubmitting = false,
                                    processNavigationEvent = TriggeredEvent(
                                        NavigationEvent.ErrorScreen(
                                            errorCode = error.code
                                        )
                                    )
                                )
                            }
                        }
                    }
                }

                else -> {
                    // Other failures are logged as unexpected and shown with the same generic
                    // toast. Unlike the load handler, this path does not navigate away.
                    BaseViewModel.logUnexpectedError(e)
                    mutableUiState.update {
                        it.copy(
                            isSubmitting = false,
                            processToastEvent = TriggeredEvent(
                                ResourceString(R.string.invalid_email_or_expired)
                            )
                        )
                    }
                }
            }
        }
    }
}
