package signup.navigation

import app.ui.event.ConsumedEvent
import kotlinx.coroutines.flow.update
import signup2.SignUpPartnerViewModel

/**
 * Marks the pending partner error event consumed so it is not shown again.
 */
internal class ResetFormStateFunction(
    private val viewModel: SignUpPartnerViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel._state.update { it.copy(processErrorEvent = ConsumedEvent()) }
    }
}
