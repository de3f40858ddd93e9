package app.form

import androidx.compose.runtime.DisposableEffectResult
import app.events3.SignUpEvent

/**
 * Sends OnDispose when the owning DisposableEffect leaves composition.
 */
class DisposeCallback(
    private val callback: (SignUpEvent) -> Unit
) : DisposableEffectResult {
    override fun dispose() {
        callback(SignUpEvent.OnDispose)
    }
}
