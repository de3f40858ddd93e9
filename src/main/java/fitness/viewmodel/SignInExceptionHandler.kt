/*
 * Coroutine exception handler used by signInWithGoogle that turns an uncaught failure into a
 * one-shot error Event on the view model.
 */
package fitness.viewmodel

import app.util.event.Event
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SignInExceptionHandler(
    private val viewModel: FitnessDataViewModel
) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ) {

    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        // Uses a direct value assignment, which depends on running on the main thread, as
        // viewModelScope coroutines do by default.
        viewModel.errorEvents.value = Event(
                exception
            )
    }
}
