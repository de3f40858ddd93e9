package app.navigation

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/**
 * Splash destination: shows the icon and calls [onSplashed] once when entering the screen.
 */
internal fun NavGraphBuilder.splash(
    modifier: Modifier,
    onSplashed: () -> Unit
) {
    composable(SplashRoute.route) {
        // Keyed on Unit, so onSplashed runs once per entry into the composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            onSplashed()
        }
        RecipeIcon(modifier = modifier)
    }
}
