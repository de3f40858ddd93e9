/*
 * Sits under the coroutine exception-handler key, so a context holding it routes uncaught
 * coroutine failures to viewModel.handleError; the context argument is not used.
 */
package mealplan.draft.observers

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import mealplan.draft.observers.DraftMealPlanViewModel

class DraftErrorHandlerAlt(private val viewModel: DraftMealPlanViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.handleError(exception)
    }
}
