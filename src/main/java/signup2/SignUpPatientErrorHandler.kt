/*
 * Catches coroutine failures from the patient sign-up view model and turns them into a navigation
 * event to sign in, carrying the error text as a message. Cancellations are ignored, so normal
 * coroutine cancellation never triggers navigation.
 */
package signup2

import app.ui2.BaseViewModel
import app.ui.event.TriggeredEvent
import app.ui.support.asString
import co.torravel.mivemex.session.ui.event.NavigationSignIn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update
import kotlin.coroutines.CoroutineContext

class SignUpPatientErrorHandler(private val viewModel: SignUpPatientViewModel) : CoroutineExceptionHandler {
    /**
     * Returning the standard key lets this instance act as a coroutine context's exception
     * handler.
     */
    override val key: CoroutineContext.Key<*> get() = CoroutineExceptionHandler.Key
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception is CancellationException) return
        BaseViewModel.logUnexpectedError(exception)
        val message = viewModel.errorToUiText(exception)
        viewModel.state.update {
            it.copy(processNavigationEvent = TriggeredEvent(
                value = NavigationSignIn(args = NavigationSignIn.Args.WithMessage(asString(viewModel.context, message)))
            ))
        }
    }
}
