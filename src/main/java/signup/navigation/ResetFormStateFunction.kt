package signup.navigation

import app.ui.event.ConsumedEvent
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.flow.update
import signup2.SignUpPartnerViewModel

/**
 * Clears the pending partner action so it is not handled again.
 */
class ResetFormStateFunction(
    private val viewModel: SignUpPartnerViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.state.update { it.copy(actions = ConsumedEvent()) }
    }
}
