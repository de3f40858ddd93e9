/*
 * Drives a progress bar with an Android Animation that hands each frame's interpolated time and a
 * fixed target to a callback.
 */
package patient.dashboard.widget

import android.view.animation.Animation
import android.view.animation.Transformation

internal class ProgressAnimation(
    private val targetValue: Int,
    private val onProgressUpdate: (Float, Int) -> Unit,
) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) =
        onProgressUpdate.invoke(interpolatedTime, targetValue)

    override fun willChangeBounds(): Boolean = true
}
