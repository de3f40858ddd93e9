/*
 * Effect result that sends OnDispose to its callback when the effect is disposed.
 */
package app.form

import app.events3.GoalEvent
import androidx.compose.runtime.DisposableEffectResult

class FormClearCallback(private val callback: (GoalEvent) -> Unit) : DisposableEffectResult {

    override fun dispose() {
        callback.invoke(GoalEvent.OnDispose)
    }
}
