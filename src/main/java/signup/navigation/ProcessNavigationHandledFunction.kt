/*
 * Callback that marks the error screen's pending navigation event handled by replacing it with
 * ConsumedEvent.
 */
package signup.navigation

import signup.viewmodel.ErrorStateViewModel
import app.ui.event.ConsumedEvent
import kotlinx.coroutines.flow.update

class ProcessNavigationHandledFunction(private val viewModel: ErrorStateViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.errorState.update { it.copy(processNavigationEvent = ConsumedEvent()) }
    }
}
