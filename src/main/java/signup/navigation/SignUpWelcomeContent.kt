/*
 * Renders the welcome part of patient sign-up: the view model's state holder is collected, and its
 * welcomeUiState is handed to the generic form renderer, with intents routed to
 * formIntentToAction.
 */
package signup.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.form.UiStateContent
import signup2.SignUpPatientViewModel
import ui.state2.FloatStateHolder

@Composable
fun SignUpWelcomeContent(
  viewModel: SignUpPatientViewModel,
  modifier: Modifier,
  callbacks: FloatStateHolder,
) {
  val state by viewModel.stateHolder.collectAsState()
  UiStateContent(modifier, state.welcomeUiState, viewModel::formIntentToAction, callbacks)
}
