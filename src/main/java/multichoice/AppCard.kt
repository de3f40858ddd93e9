package multichoice

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** A card's fill and its outline. */
@Immutable
data class AppCardColors(val containerColor: Color, val borderColor: Color)

object AppCardDefaults {
    fun colors(containerColor: Color, borderColor: Color): AppCardColors =
        AppCardColors(containerColor, borderColor)
}

/**
 * A filled card with an outline in its shape; it reacts to taps only when it is clickable.
 */
@Composable
fun AppCard(
    isClickable: Boolean,
    shape: Shape,
    colors: AppCardColors,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    content: @Composable () -> Unit
) {
    Box(
        modifier = modifier
            .clip(shape)
            .background(colors.containerColor, shape)
            .border(1.dp, colors.borderColor, shape)
            .clickable(enabled = isClickable, onClick = onClick)
    ) {
        content()
    }
}
