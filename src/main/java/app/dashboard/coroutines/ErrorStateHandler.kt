/*
 * Coroutine exception handler that logs any failure other than cancellation and puts it into the
 * dashboard's uiStore as an error event, also clearing isProfileValid.
 */
package app.dashboard.coroutines

import app.ui2.BaseViewModel
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update
import ui.event.UiEvent

class ErrorStateHandler(
    private val viewModel: PatientDashboardViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Cancellation is normal coroutine shutdown, so it is neither logged nor shown.
        if (exception !is CancellationException) {
            BaseViewModel.logUnexpectedError(exception)
            viewModel.uiStore.update { it.copy(error = UiEvent(exception), isProfileValid = false) }
        }
    }
}
