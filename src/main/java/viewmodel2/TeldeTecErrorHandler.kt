/*
 * Acts as the coroutine exception handler for the view model: an uncaught failure clears the
 * loading flag and publishes the exception as a one-time error event.
 */
package viewmodel2

import app.ui.event.TriggeredEvent
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class TeldeTecErrorHandler(private val viewModel: UiStateViewModel): AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Cancellation is ignored, so a stopped coroutine shows no error.
        if (exception !is CancellationException) {
            viewModel.uiState = viewModel.uiState.copy(isLoading = false, error = TriggeredEvent(exception))
        }
    }
}
