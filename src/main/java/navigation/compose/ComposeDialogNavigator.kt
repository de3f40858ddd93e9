/*
 * Navigator registered under the name "dialog" whose destinations carry composable content and
 * fixed dialog window properties. Navigating passes each new entry to state.g. Popping passes the
 * entry to state.e, then completes the transitions of every later in-progress entry.
 */
package navigation.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.navigation.FloatingWindow
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

@Navigator.Name("dialog")
public class ComposeDialogNavigator : Navigator<ComposeDialogNavigator.DialogDestination>() {

    /**
     * Destinations created here have content that draws nothing.
     */
    override fun createDestination(): DialogDestination {
        return DialogDestination(this) { }
    }

    override fun navigate(
        entries: List<NavBackStackEntry>,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ) {
        // Entries are passed one at a time, in list order.
        entries.forEach { entry ->
            state.g(entry)
        }
    }

    override fun popBackStack(entry: NavBackStackEntry, savedState: Boolean) {
        state.e(entry, savedState)
        // Every entry that follows the popped one is marked as finished
        val transitioning = state.transitionsInProgress.value.indexOf(entry)
        state.transitionsInProgress.value.forEachIndexed { index, backStackEntry ->
            if (index > transitioning) {
                state.markTransitionComplete(backStackEntry)
            }
        }
    }


    class DialogDestination(
        navigator: ComposeDialogNavigator,
        content: @Composable (NavBackStackEntry) -> Unit
    ) : NavDestination(navigator), FloatingWindow {

        /**
         * Fixed for every dialog: back press and outside taps dismiss it, the secure flag follows
         * the parent window, and the platform default width is used.
         */
        val properties: DialogProperties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            securePolicy = SecureFlagPolicy.Inherit,
            usePlatformDefaultWidth = true,
            decorFitsSystemWindows = true
        )

        val content: @Composable (NavBackStackEntry) -> Unit = content
    }
}
