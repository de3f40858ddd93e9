package app.form

import androidx.compose.runtime.DisposableEffectResult
import app.ui.content.FormIntentHandler

/**
 * Returned from DisposableEffect, so dispose runs when the effect leaves composition and sends
 * Clear.
 */
class FormClearCallback(private val callback: (FormIntentHandler) -> Unit) : DisposableEffectResult {

    override fun dispose() {
        callback.invoke(FormIntentHandler.Clear)
    }
}
