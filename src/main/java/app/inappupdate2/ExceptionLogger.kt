/*
 * Adapts InAppUpdateViewModel into a coroutine exception handler, so any uncaught failure in a
 * coroutine launched with it reaches logUnexpectedError.
 */
package app.inappupdate2

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ExceptionLogger(
    val viewModel: InAppUpdateViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        viewModel.logUnexpectedError(exception)
    }
}
