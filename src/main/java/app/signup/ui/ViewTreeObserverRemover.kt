package app.signup.ui

import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffectResult

/**
 * A [DisposableEffectResult] implementation that holds a [viewTreeObserver] and listener to
 * dispose.
 */
class ViewTreeObserverRemover(
    val viewTreeObserver: ViewTreeObserver,
    val listener: ViewTreeObserver.OnGlobalLayoutListener
) : DisposableEffectResult {
    override fun dispose() {
        // Must be the same observer and listener instance that were registered, or nothing is
        // removed.
        viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
}
