/*
 * Composable destination for the objectives step. It collects the patient state with lifecycle
 * awareness and starts the initial load through ObjectivesNavigationEffect. It renders the
 * objectives section in FormScreen, routing events back to the view model.
 */
package signup.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import app.form.FormScreen
import ui.state2.FloatStateHolder
import signup2.SignUpPatientViewModel

class ObjectivesScreen(
    private val modifier: Modifier,
    private val themeConfig: FloatStateHolder,
    private val viewModel: SignUpPatientViewModel
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        val state = viewModel.stateHolder.collectAsStateWithLifecycle()
        // Keyed on the State object, not its value, so value changes alone do not restart this
        // check.
        LaunchedEffect(state, ObjectivesNavigationEffect(state, viewModel))
        FormScreen(
            modifier = modifier,
            uiState = state.value.objectivesUiState,
            onFormIntent = ObjectivesFormIntentFunction(viewModel),
            topNavState = themeConfig
        )
    }
}
