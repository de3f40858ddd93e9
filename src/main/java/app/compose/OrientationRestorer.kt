/*
 * Writes a saved requested orientation back to the activity when its disposable effect is
 * disposed.
 */
package app.compose

import android.app.Activity
import androidx.compose.runtime.DisposableEffectResult

class OrientationRestorer(private val activity: Activity, private val orientation: Int) : DisposableEffectResult {
    override fun dispose() {
        activity.requestedOrientation = orientation
    }
}
