/*
 * Maps each user EmailEvent from the confirmation screen onto AppointmentTimerViewModel.
 * Navigation intents only set navigationEvent in uiState to a TriggeredEvent, and whoever observes
 * that state does the navigating. Confirm and resend intents first set a sub-state and then start
 * work in viewModelScope. Both store their Job in the shared viewModel.job field.
 */
package scheduleappointment.confirmation

import androidx.lifecycle.viewModelScope
import app.events2.EmailEvent
import app.events2.EmailEvent.GoHomeAccountEvent
import app.events2.OnChangeEmailEvent
import app.events2.OnConfirmEmailEvent
import app.events2.OnNewAppointmentRequestEvent
import app.events2.OnOpenEmailEvent
import app.events2.OnResendConfirmationEmailEvent
import app.timer.AppointmentTimerViewModel
import app.ui.event.TriggeredEvent
import app.timer.ConfirmEmailErrorHandler
import ellerix.ActionUiState
import analytics.events.ClickResendEmailVerificationEvent
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ConfirmEmailIntentHandler(
    private val viewModel: AppointmentTimerViewModel,
) : (EmailEvent) -> Unit {
    override fun invoke(event: EmailEvent) {
        when (event) {
            is OnChangeEmailEvent ->
                viewModel.uiState.update { it.copy(navigationEvent = TriggeredEvent(ConfirmationNavigationEvent.ChangeEmail)) }

            is OnConfirmEmailEvent -> {
                // Set before launching, so the state shows CONFIRMING immediately rather than once
                // the coroutine starts.
                viewModel.setSubState(ActionUiState.ResendStatus.CONFIRMING)
                // Only one confirmation or resend request runs at a time
                if (viewModel.job?.isActive == true) {
                    viewModel.job?.cancel()
                }
                // Runs on the primary dispatcher with the view model's shared exceptionHandler,
                // unlike resend.
                viewModel.job = viewModel.viewModelScope.launch(viewModel.dispatchers.primary + viewModel.exceptionHandler) {
                    viewModel.checkEmailConfirmation()
                }
            }

            is GoHomeAccountEvent ->
                viewModel.uiState.update { it.copy(navigationEvent = TriggeredEvent(ConfirmationNavigationEvent.NavigateUpUntilRoot)) }

            is OnOpenEmailEvent ->
                viewModel.uiState.update { it.copy(navigationEvent = TriggeredEvent(ConfirmationNavigationEvent.OpenEmail)) }

            is OnNewAppointmentRequestEvent ->
                viewModel.uiState.update { it.copy(navigationEvent = TriggeredEvent(ConfirmationNavigationEvent.NavigateBackToSyvaZa)) }

            is OnResendConfirmationEmailEvent -> {
                // Only resend is tracked in analytics; confirm is not.
                viewModel.mivemexAnalytics.track(ClickResendEmailVerificationEvent)
                viewModel.setSubState(ActionUiState.ResendStatus.RESEND)
                // Each resend gets a new ConfirmEmailErrorHandler instead of the shared handler,
                // and runs on the secondary dispatcher.
                val exceptionHandler = ConfirmEmailErrorHandler(viewModel)
                // Both intents share viewModel.job, so a resend started during a confirmation
                // check cancels that check, and the reverse.
                if (viewModel.job?.isActive == true) {
                    viewModel.job?.cancel()
                }
                viewModel.job = viewModel.viewModelScope.launch(viewModel.dispatchers.secondary + exceptionHandler) {
                    viewModel.resendConfirmationEmail()
                }
            }
        }
    }
}
