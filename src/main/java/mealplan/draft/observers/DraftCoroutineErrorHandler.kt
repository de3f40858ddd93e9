/*
 * Serves as a coroutine context exception handler: uncaught coroutine failures go to the view
 * model's error handling, and then its refresh state is reset.
 */
package mealplan.draft.observers

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class DraftCoroutineErrorHandler(
    val viewModel: DraftMealPlanViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.handleError(exception)
        // Runs after handleError, so the refreshing flag is cleared whatever failed.
        viewModel.uiState.update { it.copy(isRefreshing = false) }
    }
}
