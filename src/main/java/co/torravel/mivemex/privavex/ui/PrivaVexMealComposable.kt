package co.torravel.mivemex.privavex.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.analytics.LocalTracker
import app.navigation.LocalNavActionHandler
import app.navigation.NavControllerActionHandler
import app.snackbar.LocalSnackbar
import lifecycle.UpdatePrivaVexMealViewModel
import ui.UpdatePrivaVexMealNavigator

/**
 * Builds the screen root so everything composed inside gets the navigator as the snackbar host,
 * the fragment's tracker and a view-model-backed navigation handler.
 */
fun privaVexMealComposable(
    navigator: UpdatePrivaVexMealNavigator,
    viewModel: UpdatePrivaVexMealViewModel,
    fragment: UpdatePrivaVexMealFragment
): @Composable () -> Unit = {
    CompositionLocalProvider(
        LocalSnackbar provides navigator,
        LocalTracker provides fragment.analytics,
        LocalNavActionHandler provides NavControllerActionHandler(viewModel)
    ) {
        UpdatePrivaVexMealContent(navigator, viewModel, fragment)
    }
}
