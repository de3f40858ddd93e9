/*
 * A coroutine exception handler that sends every uncaught coroutine failure to the view model's
 * reportError.
 */
package physicalactivity.viewmodel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ErrorLogHandler(
    private val viewModel: PhysicalActivitiesViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) = viewModel.reportError(exception)
}
