/*
 * Acts as the exception handler of any coroutine context it is added to, because it registers
 * under the handler key, and passes each exception it receives to the view model's handleError.
 */
package mealplan.draft.observers

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import mealplan.draft.observers.DraftMealPlanViewModel

class DraftErrorHandler(private val viewModel: DraftMealPlanViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.handleError(exception)
    }
}
