/*
 * Builds a composable modifier extension that adds a translucent white background, a 2 dp border
 * and selectable click handling after the receiver's own modifiers. When enabled, the border uses
 * the given color; when disabled, it uses the theme's onSurface color at 38% alpha. A click
 * reports the inverse of selected through onSelectedChange, so the caller owns the selected state,
 * and no indication is drawn.
 */
package app.multichoice

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

internal fun ComposedSelectableModifier(
    enabled: Boolean,
    color: Color,
    shape: Shape,
    selected: Boolean,
    interactionSource: MutableInteractionSource,
    onSelectedChange: (Boolean) -> Unit
): @Composable Modifier.() -> Modifier = {
    val borderColor =
        if (enabled) color
        else AppTheme.colors.onSurface.copy(alpha = 0.38f)
    this.then(
        Modifier
            .background(Color.White.copy(alpha = 0.8f), shape)
            .border(width = 2.dp, color = borderColor, shape = shape)
            .selectable(
                selected = selected,
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = { onSelectedChange(!selected) }
            )
    )
}
