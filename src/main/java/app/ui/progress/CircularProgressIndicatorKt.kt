/*
 * Shows an indeterminate Material 3 spinner with rounded stroke ends, colored by the theme's
 * primary color unless colors is passed.
 */
package app.ui.progress

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import app.theme.AppTheme

@Composable
fun CircularProgressIndicator(
    modifier: Modifier = Modifier,
    colors: CircularProgressColors = CircularProgressColors(
        progressColor = AppTheme.colors.primary
    ),
) {
        androidx.compose.material3.CircularProgressIndicator(
            modifier = modifier,
            color = colors.progressColor,
            strokeCap = StrokeCap.Round,
        )
}
