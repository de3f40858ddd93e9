package app.signup.ui

import android.view.ViewTreeObserver
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Remembers a [DrawerValue] that is refreshed on every global layout of the current view.
 */
@Composable
fun rememberDrawerState(): State<DrawerValue> {
    // Kept across recompositions; reads Closed until the first global layout runs.
    val drawerOpenState = remember { mutableStateOf(DrawerValue.Closed) }
    val view = LocalView.current
    val viewTreeObserver = view.viewTreeObserver
    // Keyed on the observer, so a new observer disposes the old listener and registers on the new
    // one.
    DisposableEffect(viewTreeObserver) {
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            // Missing root insets, e.g. before the view is attached, count as keyboard closed.
            val isKeyboardOpen = ViewCompat.getRootWindowInsets(view)
                ?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
            if (isKeyboardOpen) {
                drawerOpenState.value = DrawerValue.Opened
            } else {
                drawerOpenState.value = DrawerValue.Closed
            }
        }
        viewTreeObserver.addOnGlobalLayoutListener(listener)
        // Removes the listener when the effect leaves composition or its key changes.
        ViewTreeObserverRemover(viewTreeObserver, listener)
    }
    return drawerOpenState
}

/**
 * Composable function that reports [DrawerValue.Opened] while the IME insets have a bottom
 * inset, else [DrawerValue.Closed].
 *
 * @return The state of DrawerValue derived from the IME insets.
 */
@Composable
fun rememberDrawerOpenState(): State<DrawerValue> {
    // Recomputed on each recomposition. Any positive IME bottom inset in pixels counts as Opened.
    val drawerOpenState = rememberUpdatedState(
        if (WindowInsets.ime.getBottom(LocalDensity.current) > 0) DrawerValue.Opened else DrawerValue.Closed
    )
    return drawerOpenState
}
