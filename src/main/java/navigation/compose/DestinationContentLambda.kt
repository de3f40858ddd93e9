/*
 * Composable body for one back stack entry: it skips when Compose allows, otherwise it runs the
 * entry's ComposeNavigator destination content with the stored scope.
 */
package navigation.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry

internal class DestinationContentLambda(
    private val backStackEntry: NavBackStackEntry,
    private val saveableStateHolder: AnimatedContentScope,
) : (Composer, Int) -> Unit {
    override fun invoke(
        p1: Composer,
        p2: Int
    ) {
        // The mask keeps bits 0, 1 and 3: p2 = 2 gives 2 and may skip, while p2 = 3 gives 3 and
        // always renders.
        if ((p2 and 0xb) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            backStackEntry.Content(saveableStateHolder, p1, 72)
        }
    }

    /**
     * Throws ClassCastException if the entry's destination is not a ComposeNavigator.Destination.
     */
    private fun NavBackStackEntry.Content(
        saveableStateHolder: AnimatedContentScope,
        p_2: Composer,
        p_3: Int
    ) {
        (destination as ComposeNavigator.Destination).content.invoke(saveableStateHolder, this, p_2, p_3)
    }
}
