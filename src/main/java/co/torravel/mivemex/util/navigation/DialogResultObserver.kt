package co.torravel.mivemex.util.navigation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry

/**
 * On resume, hands a dialog result stored under [key] in the back stack entry's
 * saved state to [callback] and then removes it from the saved state.
 */
internal class DialogResultObserver(
    val backStackEntry: NavBackStackEntry,
    val key: String,
    val callback: (Any) -> Unit
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            // A key stored with a null value passes contains(). The callback is then skipped, but
            // the key is still removed.
            if (backStackEntry.savedStateHandle.contains(key)) {
                val savedState = backStackEntry.savedStateHandle
                savedState.get<Any>(key)?.let(callback)
                // Removing the key after delivery means a later resume does not deliver the same
                // result again.
                savedState.remove<Any>(key)
            }
        }
    }
}
