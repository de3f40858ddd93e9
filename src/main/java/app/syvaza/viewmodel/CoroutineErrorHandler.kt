/*
 * Turns uncaught coroutine failures into a visible error: cancellations are ignored, while other
 * exceptions are logged, the refresh indicator is cleared and an error event is put into the view
 * model's state.
 */
package app.syvaza.viewmodel

import app.events.SyvaZaErrorEvent
import app.ui.event.TriggeredEvent
import app.ui2.BaseViewModel
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update

internal class CoroutineErrorHandler(
    private val viewModel: SyvaZaViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Cancellation is how coroutines normally shut down, so it is not logged and raises no
        // error event.
        if (exception is CancellationException) return
        BaseViewModel.logUnexpectedError(exception)
        viewModel.stateFlow.update {
            it.copy(
                sections = it.sections.copy(isRefreshing = false),
                errorEvent = TriggeredEvent(SyvaZaErrorEvent(exception))
            )
        }
    }
}
