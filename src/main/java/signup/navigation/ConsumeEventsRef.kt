/*
 * Callable that marks the sign-up-with-code view model's error event as handled by replacing it
 * with a fresh ConsumedEvent in the UI state.
 */
package signup.navigation

import app.ui.event.ConsumedEvent
import kotlinx.coroutines.flow.update
import signup2.SignUpWithCodeViewModel

internal class ConsumeEventsRef(
  private val viewModel: SignUpWithCodeViewModel,
) : () -> Unit {
  override fun invoke() {
    viewModel.mutableUiState.update { state ->
      state.copy(processErrorEvent = ConsumedEvent())
    }
  }
}
