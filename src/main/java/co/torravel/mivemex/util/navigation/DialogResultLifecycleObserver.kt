/*
 * Watches a lifecycle and, once it reaches ON_DESTROY, removes the given observer from the back
 * stack entry's lifecycle. After that, the observer gets no further events from that entry.
 */
package co.torravel.mivemex.util.navigation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry

internal class DialogResultLifecycleObserver(
    val backStackEntry: NavBackStackEntry,
    val observer: LifecycleEventObserver
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            backStackEntry.lifecycle.removeObserver(observer)
        }
    }
}
