/*
 * Passes any exception from a coroutine launched with this element to the ActivityLogViewModel's
 * onError, then sets its isProcessing flag back to false.
 */
package physicalactivity.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ViewModelExceptionHandler(
    private val viewModel: ActivityLogViewModel
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.onError(exception)
        viewModel.isProcessing = false
    }
}
