/*
 * Forwards uncaught coroutine exceptions to the view model when installed in a coroutine context.
 */
package mealplan.draft.observers

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class CoroutineErrorHandler(private val viewModel: DraftMealPlanViewModel) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The failing context is ignored; only the exception is passed on.
        viewModel.handleError(exception)
    }
}
