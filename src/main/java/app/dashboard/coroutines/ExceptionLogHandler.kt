/*
 * Coroutine exception handler that forwards each failure except cancellation to the view model's
 * reportError, leaving UI state untouched.
 */
package app.dashboard.coroutines

import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ExceptionLogHandler(
    private val viewModel: PatientDashboardViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Cancellation ends coroutines normally and is skipped here.
        if (exception !is CancellationException) {
            viewModel.reportError(exception)
        }
    }
}
