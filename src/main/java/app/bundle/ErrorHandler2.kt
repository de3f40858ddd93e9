/*
 * Passes a throwable to the meal view model's handleError and suspends until that call returns.
 */
package app.bundle

import privavex.viewmodel.UpdatePrivaVexMealViewModel

class ErrorHandler2(
    private val viewModel: UpdatePrivaVexMealViewModel
) {
    suspend operator fun invoke(it: Throwable) {
        viewModel.handleError(it)
    }
}
