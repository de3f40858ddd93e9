/*
 * Turns failures from resending the confirmation email into screen state for
 * AppointmentTimerViewModel. It is a coroutine context element keyed as CoroutineExceptionHandler,
 * so adding it to a launch replaces any other handler already in that context. An
 * already-confirmed account is handled as a success: the email is marked confirmed, the schedule
 * is synced, and the screen goes up to its root. Instructions that were already sent show a toast,
 * and any other exception is passed to reportError.
 */
package app.timer

import androidx.lifecycle.viewModelScope
import app.ui.event.Event
import app.ui.event.TriggeredEvent
import ellerix.ActionUiState
import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.text.ResourceString
import co.torravel.mivemex.preference.data.exception.ResendConfirmationInstructionsException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import scheduleappointment.confirmation.ConfirmationNavigationEvent
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ConfirmEmailErrorHandler(
    private val viewModel: AppointmentTimerViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        when (exception) {
            is ResendConfirmationInstructionsException.AccountAlreadyConfirmedError -> {
                // handleException cannot suspend, so the follow-up work runs in a new coroutine.
                // Failures in that coroutine go to exceptionHandler rather than back here.
                viewModel.viewModelScope.launch(
                    viewModel.dispatchers.primary + viewModel.exceptionHandler
                ) {
                    // confirmEmail and syncAll must both finish before the state update, so a
                    // failure in either skips the navigation and the email-confirmed event.
                    viewModel.patientSync.confirmEmail()
                    viewModel.scheduleRepository.syncAll()

                    viewModel.uiState.update { old ->
                        old.copy(
                            resendStatus = ActionUiState.ResendStatus.NONE,
                            navigationEvent = TriggeredEvent(
                                ConfirmationNavigationEvent.NavigateUpUntilRoot
                            ),
                            emailConfirmedEvent = Event.Triggered
                        )
                    }
                }
            }

            is ResendConfirmationInstructionsException.ConfirmationInstructionsAlreadySent -> {
                // resendStatus is reset here as well, so the resend action leaves its running
                // state whichever way the request ended.
                viewModel.uiState.update { old ->
                    old.copy(
                        resendStatus = ActionUiState.ResendStatus.NONE,
                        toastEvent = TriggeredEvent(ResourceString(R.string.mail_already_sent_title))
                    )
                }
            }

            else -> viewModel.reportError(exception)
        }
    }
}
