package app.galbetor

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.navigation.LocalNavActionHandler
import app.galbetor.ui.SelsaRoTermsScreen
import app.galbetor.viewmodel.SelsaRoListViewModel

class SelsaRoTermsComposable(
    private val modifier: Modifier,
    private val onNavigateBack: () -> Unit
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The handler is read from the composition local during composition. The selection
        // callback only captures it.
        val navActionHandler = LocalNavActionHandler.current
        // Scoped to this back stack entry, so the consent list is kept across recompositions.
        val viewModel: SelsaRoListViewModel = hiltViewModel()
        // Choosing a consent passes its NavAction straight to the handler, with no view model
        // step.
        SelsaRoTermsScreen(
            modifier = modifier,
            onNavigateBack = onNavigateBack,
            consents = viewModel.consentList,
            onResetState = viewModel::resetState,
            onConsentSelected = { navAction ->
                navActionHandler.navigate(navAction)
            }
        )
    }
}
