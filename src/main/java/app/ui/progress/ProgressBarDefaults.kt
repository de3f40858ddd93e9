/*
 * Defaults for ProgressBar; colors() must be composable because its defaults read the theme's
 * accent and divider colors.
 */
package app.ui.progress

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

object ProgressBarDefaults {
    @Composable
    fun colors(
        progressColor: Color = AppTheme.colors.accent,
        trackColor: Color = AppTheme.colors.divider
    ): ProgressBarColors {
        return ProgressBarColors(progressColor, trackColor)
    }

    /**
     * Applied through Modifier.height in ProgressBar.
     */
    val height: Dp = 8.dp
}
