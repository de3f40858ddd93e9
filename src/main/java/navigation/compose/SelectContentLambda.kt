/*
 * Save function for a state saver: it returns the controller's saved state Bundle, or null when
 * saveState has nothing to give.
 */
package navigation.compose

import android.os.Bundle
import androidx.compose.runtime.saveable.SaverScope
import androidx.navigation.NavController

internal object SelectContentLambda : Function2<SaverScope, NavController, Bundle?> {
    override fun invoke(scope: SaverScope, navController: NavController): Bundle? {
        return navController.saveState()
    }
}
