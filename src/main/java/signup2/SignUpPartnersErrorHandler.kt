/*
 * Turns a failure in the partner-loading coroutine into a single UI state update that both reports
 * an error and navigates up. SignUpPartnersViewModel installs it in that coroutine's context and
 * it writes straight into the view model's mutable state, where the screen later clears each event
 * through the view model's consumed callbacks.
 */
package signup2

import app.ui2.BaseViewModel
import co.torravel.mivemex.common.ui.text.ResourceString
import app.navigation.events2.PartnersEvent
import app.navigation.events2.SignUpPartnersErrorEvent
import app.ui.event.TriggeredEvent
import errors.ErrorMessages
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update
import co.torravel.mivemex.R

internal class SignUpPartnersErrorHandler(
    private val viewModel: SignUpPartnersViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Cancellation happens when the scope is cleared, so it is neither logged nor shown to the
        // user.
        if (exception !is CancellationException) {
            BaseViewModel.logUnexpectedError(exception)
            // Both events are set in one atomic update so the screen sees them together; when
            // ErrorMessages gives no message for the exception, the default error string is used
            // instead.
            viewModel._uiState.update { state ->
                val errorMessage = ErrorMessages.toErrorMessage(exception) ?: ResourceString(R.string.error_default)
                state.copy(
                    processErrorEvent = TriggeredEvent(SignUpPartnersErrorEvent(errorMessage)),
                    processNavigationEvent = TriggeredEvent(PartnersEvent.NavigateUp)
                )
            }
        }
    }
}
