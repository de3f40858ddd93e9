/*
 * Shows the company and department form from the shared patient sign-up state; its intents return
 * to formIntentToAction.
 */
package signup.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import app.form.DepartmentScreen
import signup2.SignUpPatientViewModel
import ui.state2.FloatStateHolder

/** The patient graph's company destination (company name and department). */
class SignUpCompanyScreen(
    val modifier: Modifier,
    val callbacks: FloatStateHolder,
    val viewModel: SignUpPatientViewModel,
) {
    /**
     * Only companyUiState is passed down, and the screen recomposes whenever the collected state
     * emits.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) =
        DepartmentScreen(viewModel.stateHolder.collectAsState().value.companyUiState, modifier, viewModel::formIntentToAction, callbacks)
}
