/*
 * Coroutine exception handler used by save's update path: any uncaught failure is passed to the
 * view model's onError, and isProcessing is then reset to false.
 */
package physicalactivity.viewmodel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class SaveExceptionHandler(private val viewModel: ActivityLogViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.onError(exception)
        viewModel.isProcessing = false
    }
}
