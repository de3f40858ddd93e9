/*
 * Acts as a CoroutineExceptionHandler context element, so a coroutine that carries it reports its
 * failure here instead of throwing it.
 */
package app.appointment.cancelreasons

import app.cancelappointment.event.CancelAppointmentEvent.ErrorEvent
import app.ui.event.TriggeredEvent
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update

/**
 * A failed cancellation ends the canceling state and hands the failure to the screen.
 */
internal class CancelReasonsErrorHandler(
    private val viewModel: CancelAppointmentReasonsViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Clears canceling and wraps the exception in an ErrorEvent. That event stays triggered
        // until onErrorEventHandled replaces it.
        viewModel.uiState.update { it.copy(canceling = false, processErrorEvent = TriggeredEvent(ErrorEvent(exception))) }
    }
}
