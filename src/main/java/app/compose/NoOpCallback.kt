/*
 * A dispose result that does nothing, for effects with nothing to undo.
 */
package app.compose

import androidx.compose.runtime.DisposableEffectResult

class NoOpCallback : DisposableEffectResult {
    override fun dispose() = Unit
}
