/*
 * Shows the birthdate form from the patient sign-up view model's shared state and sends its
 * intents back to formIntentToAction.
 */
package signup.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import app.form.BirthdateScreen
import signup2.SignUpPatientViewModel
import ui.state2.FloatStateHolder

/** The patient graph's birthdate destination. */
class SignUpBirthdateScreen(
    val modifier: Modifier,
    val callbacks: FloatStateHolder,
    val viewModel: SignUpPatientViewModel,
) {
    /**
     * collectAsState reads each new state emission, so the form recomposes with the latest
     * birthdate part; scope and entry are unused.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) =
        BirthdateScreen(viewModel.stateHolder.collectAsState().value.birthdateUiState, viewModel::formIntentToAction, modifier, callbacks)
}
