/*
 * Function object that tells the view model its pending navigation event was handled.
 */
package app.bundle

import privavex.viewmodel.UpdatePrivaVexMealViewModel

class NavigationEventConsumer(
    private val viewModel: UpdatePrivaVexMealViewModel
) : () -> Unit {
    override fun invoke() { viewModel.onNavigationEventConsumed() }
}
