package app.ui.textfield

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ripple
import androidx.compose.ui.Modifier

/**
 * Makes a field that takes no typed input react to a tap, with a ripple bounded by the shape the
 * caller clipped to.
 */
fun Modifier.clickableField(
    interactionSource: MutableInteractionSource,
    enabled: Boolean,
    onClick: () -> Unit,
): Modifier = clickable(
    interactionSource = interactionSource,
    indication = ripple(),
    enabled = enabled,
    onClick = onClick,
)
