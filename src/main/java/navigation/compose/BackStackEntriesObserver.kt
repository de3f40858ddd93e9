/*
 * Disposal result that marks every entry in the observed back stack list as transition-complete on
 * the navigator's state. The list is read when dispose runs, not at construction, so it sees the
 * latest entries.
 */
package navigation.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

internal class BackStackEntriesObserver(
    private val backStackEntries: State<List<NavBackStackEntry>>,
    private val navigator: ComposeNavigator
) : DisposableEffectResult {
    override fun dispose() {
        backStackEntries.value.forEach { entry ->
            navigator.state.markTransitionComplete(entry)
        }
    }
}
