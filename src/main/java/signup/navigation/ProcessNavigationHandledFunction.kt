package signup.navigation

import signup.viewmodel.ErrorStateViewModel
import app.ui.event.ConsumedEvent
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.flow.update

class ProcessNavigationHandledFunction(private val viewModel: ErrorStateViewModel) :
    Function0<Unit> {
    /**
     * Marks the pending navigation event consumed so the same effect is not run again.
     */
    override fun invoke() {
        viewModel.errorState.update { it.copy(processNavigationEvent = ConsumedEvent()) }
    }
}
