package co.torravel.mivemex.privavex.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavHostController
import app.analytics4.LocalTracker
import app.navigation.LocalNavActionHandler
import app.navigation.NavControllerActionHandler
import app.snackbar.SnackbarComposables.snackbarLocal

/**
 * Builds the screen root so everything composed inside gets the navigator as the snackbar host,
 * the fragment's tracker and a navigation handler on the editor's own nav controller.
 */
@Composable
fun PrivaVexMealComposable(
    navigator: SnackbarHostState,
    navController: NavHostController,
    fragment: UpdatePrivaVexMealFragment
) {
    CompositionLocalProvider(
        snackbarLocal provides navigator,
        LocalTracker provides fragment.analytics,
        LocalNavActionHandler provides NavControllerActionHandler(navController)
    ) {
        UpdatePrivaVexMealContent(navigator, navController, fragment)
    }
}
