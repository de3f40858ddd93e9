/*
 * Callback that writes ConsumedEvent into the partner view model's processNavigationEvent, leaving
 * all other state fields as they were.
 */
package signup.navigation

import app.ui.event.ConsumedEvent
import kotlinx.coroutines.flow.update
import signup2.SignUpPartnerViewModel

internal class ResetPatientStateFunction(
    private val viewModel: SignUpPartnerViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel._state.update { it.copy(processNavigationEvent = ConsumedEvent()) }
    }
}
