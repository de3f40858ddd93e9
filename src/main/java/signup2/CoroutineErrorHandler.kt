/*
 * Acts as the coroutine exception handler for the loading work of SignUpPartnerViewModel. Any
 * failure other than cancellation is logged and turned into state that sends the screen back and
 * shows an error message.
 */
package signup2

import app.ui2.BaseViewModel
import app.navigation.events2.SignUpNavigation
import app.navigation.events2.SignUpPartnersErrorEvent
import app.ui.event.TriggeredEvent
import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.text.ResourceString
import errors.ErrorMessages
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update

internal class CoroutineErrorHandler(private val viewModel: SignUpPartnerViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Cancellation is the normal way a coroutine stops, so it changes no state.
        if (exception !is CancellationException) {
            BaseViewModel.logUnexpectedError(exception)
            // Writes straight into the view model's mutable flow. When the exception maps to no
            // message, the generic unexpected-error text is used.
            viewModel._state.update { oldState ->
                oldState.copy(
                    processNavigationEvent = TriggeredEvent(SignUpNavigation.NavigateUp),
                    processErrorEvent = TriggeredEvent(
                        SignUpPartnersErrorEvent(ErrorMessages.toErrorMessage(exception) ?: ResourceString(R.string.error_unexpected))
                    )
                )
            }
        }
    }
}
