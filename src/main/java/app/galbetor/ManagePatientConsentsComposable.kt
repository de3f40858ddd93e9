/*
 * Shows the preferences screen as a navigation destination, driven by a Hilt view model. The view
 * model's state is collected as Compose state, so each new value recomposes GalbeTorScreen. Back
 * navigation and error reporting are passed straight through from the constructor.
 */
package app.galbetor

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.navigation.LocalNavActionHandler
import app.consent.ui2.GalbeTorScreen
import app.consent4.GalbeTorViewModel

class ManagePatientConsentsComposable(
    private val modifier: Modifier,
    private val onNavigateBack: () -> Unit,
    private val onError: (Throwable) -> Unit
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // hiltViewModel gives the instance scoped to the current ViewModelStoreOwner, by default
        // this back-stack entry, so recomposition keeps the same view model.
        val viewModel: GalbeTorViewModel = hiltViewModel()
        val state by viewModel.state.collectAsState()
        // The handler must be read here, during composition. The click lambda runs later and only
        // uses the captured value.
        val navActionHandler = LocalNavActionHandler.current
        // Changed preferences go to the view model. The consents row goes to the handler from the
        // composition local.
        GalbeTorScreen(
            modifier = modifier,
            galbeTorUiState = state,
            onNavigateUp = onNavigateBack,
            galbeTorChangedListener = { preference ->
                viewModel.onPreferenceChanged(preference)
            },
            onError = onError,
            onManagePrivacyPolicyPreferenceClick = {
                navActionHandler.navigate(GalbeTorNavGraph.ConsentTypeNavArgumentDefaults.defaults)
            }
        )
    }
}
