/*
 * Sets the host activity's requested orientation while the composable is in composition, and
 * restores the earlier one on disposal.
 */
package app.compose

import android.annotation.SuppressLint
import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext

@SuppressLint("SourceLockedOrientationActivity")
@Composable fun lockOrientation(orientation: Int) {
    val context = LocalContext.current
    // Keyed on Unit, so later changes to orientation are not reapplied.
    DisposableEffect(Unit) {
        val activity = context as? Activity ?: return@DisposableEffect NoOpCallback()
        // Remember the current orientation so it can be restored when the effect leaves
        val originalOrientation = activity.requestedOrientation
        activity.requestedOrientation = orientation
        OrientationRestorer(activity, originalOrientation)
    }
}
