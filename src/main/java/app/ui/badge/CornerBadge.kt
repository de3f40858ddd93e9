package app.ui.badge

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme

/** A small pill in the given colour, drawn over the top corner of a card, holding content. */
@Composable
fun CornerBadge(modifier: Modifier, color: Color, content: @Composable () -> Unit) {
    Surface(modifier = modifier, color = color, shape = AppTheme.shapes.pill, contentColor = Color.White) {
        Box(Modifier.padding(horizontal = AppTheme.dimensions.spacingS, vertical = AppTheme.dimensions.spacing2xs)) {
            content()
        }
    }
}
