package app.theme

import android.app.Activity
import android.view.View
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Needs view.context to be an Activity, because invoke casts it. applySystemBars only builds this
 * after checking that.
 */
class SystemBarsEffect(
    val view: View,
    val statusBarColor: Color,
    val navigationBarColor: Color,
    val darkIcons: Boolean
) : () -> Unit {

    override fun invoke() {
        val window = (view.context as Activity).window
        window.statusBarColor = statusBarColor.toArgb()
        window.navigationBarColor = navigationBarColor.toArgb()

        // WindowInsetsControllerCompat picks the insets controller implementation for the running
        // API level (Window.getInsetsController exists only from API 30).
        val insetsController = WindowInsetsControllerCompat(window, view)

        insetsController.isAppearanceLightStatusBars = darkIcons
        // The same darkIcons flag goes to both bars.
        insetsController.isAppearanceLightNavigationBars = darkIcons
    }
}
