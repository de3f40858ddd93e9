/*
 * Shows the main-concern form from the shared patient sign-up state; its intents go to
 * formIntentToAction.
 */
package signup.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import app.form.MainConcernScreen
import signup2.SignUpPatientViewModel
import ui.state2.FloatStateHolder

/** The patient graph's main concern destination. */
class SignUpMainConcernScreen(
    val modifier: Modifier,
    val callbacks: FloatStateHolder,
    val viewModel: SignUpPatientViewModel,
) {
    /**
     * The screen recomposes on each state emission, and only mainConcernUiState is passed down.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) =
        MainConcernScreen(modifier, viewModel.stateHolder.collectAsState().value.mainConcernUiState, viewModel::formIntentToAction, callbacks)
}
