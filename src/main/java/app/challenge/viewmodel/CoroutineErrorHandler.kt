/*
 * Acts as a coroutine exception handler element that forwards each uncaught exception from
 * coroutines using it to the view model's setError.
 */
package app.challenge.viewmodel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CoroutineErrorHandler(private val viewModel: ChallengesViewModel) :
    CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.setError(exception)
    }
}
