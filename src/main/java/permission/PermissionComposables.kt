/*
 * Keeps a PermissionStateHolder's status up to date by checking it again whenever the chosen
 * lifecycle event fires, ON_RESUME by default. Also gives PermissionStatus a shorthand test for
 * being granted.
 */
package permission

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

@Composable
fun observePermissionOnResume(
    permissionState: PermissionStateHolder,
    event: Lifecycle.Event = Lifecycle.Event.ON_RESUME
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycle = lifecycleOwner.lifecycle
    // The observer is created once per lifecycle. Reading the holder through this state lets it
    // use the latest holder passed in, without registering again.
    val currentPermissionState = rememberUpdatedState(permissionState)
    // Keyed on lifecycle, so a new owner registers a fresh observer. ObserverRemover detaches the
    // old one on dispose.
    DisposableEffect(lifecycle) {
        // Re-reads the permission status whenever the given lifecycle event happens
        LifecycleEventObserver { _, observedEvent ->
            if (observedEvent == event) {
                val status = currentPermissionState.value.checkPermissionStatus()

                // Writing statusState updates the Compose state that status reads.
                currentPermissionState.value.statusState.value = status
            }
        }.also { lifecycle.addObserver(it) }
            .let { ObserverRemover(lifecycle, it) }
    }
}

fun PermissionStatus.isGranted(): Boolean {
    return this == PermissionStatus.Granted
}
