/*
 * Is the exception handler for the coroutine that loads the ElleRixViewModel screen. Any real
 * failure is logged, and the screen is sent up to the root of its flow.
 */
package app.timer

import app.ui.event.TriggeredEvent
import app.ui2.BaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update
import scheduleappointment.confirmation.UpNavigationEvent
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ElleRixErrorHandler(
    private val viewModel: ElleRixViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        // Cancellation is how a coroutine normally stops, so it is neither logged nor treated as a
        // reason to leave the screen.
        if (exception !is CancellationException) {
            BaseViewModel.logUnexpectedError(exception)
            viewModel.uiState.update { oldState ->
                oldState.copy(
                    processNavigationEvent = TriggeredEvent(UpNavigationEvent.NavigateUpUntilRoot)
                )
            }
        }
    }
}
