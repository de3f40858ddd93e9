package signup.navigation

import app.ui.event.ConsumedEvent
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.flow.update
import signup2.SignUpPartnerViewModel

class ResetPatientStateFunction(
    private val viewModel: SignUpPartnerViewModel
) : Function0<Unit> {
    /**
     * Marks the partner navigation event consumed so it is not processed twice.
     */
    override fun invoke() {
        viewModel.state.update { it.copy(processNavigationEvent = ConsumedEvent()) }
    }
}
