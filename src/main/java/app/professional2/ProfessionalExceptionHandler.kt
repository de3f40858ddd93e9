/*
 * Handles uncaught failures of the profile view model's coroutines: cancellations are ignored, and
 * any other throwable is logged and then published as a one-shot error event in the ui state for
 * the screen to show and consume.
 */
package app.professional2

import app.ui.event.TriggeredEvent
import app.ui2.BaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class ProfessionalExceptionHandler(
    private val viewModel: ProfessionalProfileViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception is CancellationException) return

        BaseViewModel.logUnexpectedError(exception)

        viewModel.uiState.update {
            it.copy(
                processErrorEvent = TriggeredEvent(exception)
            )
        }
    }
}
