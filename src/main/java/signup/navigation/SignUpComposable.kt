/*
 * Builds the content lambda for a navigation destination, which shows ScreenScaffold with the
 * given modifier and whose exit callback calls canGoBack on the NavActionHandler that
 * LocalNavActionHandler provides where the lambda is composed.
 */
package signup.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import app.navigation.LocalNavActionHandler
import app.form.ScreenScaffold

public fun SignUpComposable(
    modifier: Modifier,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val navActionHandler = LocalNavActionHandler.current
    val navigateUp = NavigateUpReference(navActionHandler)

    ScreenScaffold(
        modifier = modifier,
        onExit = navigateUp,
    )
}
