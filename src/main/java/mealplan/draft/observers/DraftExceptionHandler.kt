/*
 * Routes uncaught exceptions from coroutines whose context carries this element to the view
 * model's handleError.
 */
package mealplan.draft.observers

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Keyed as CoroutineExceptionHandler, so adding it to a context replaces any handler already
 * there.
 */
class DraftExceptionHandler(private val viewModel: DraftMealPlanViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.handleError(exception)
    }
}
