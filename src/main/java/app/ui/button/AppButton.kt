package app.ui.button

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.theme.AppTheme

/**
 * The filled button with its usual settings: enabled, not loading, a one-line label cut with an
 * ellipsis and the theme's pill shape.
 */
@Composable
fun AppButton(
    text: String,
    iconPlacement: IconPlacement,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Button(
        text = text,
        iconPlacement = iconPlacement,
        enabled = true,
        loading = false,
        overflow = TextOverflow.Ellipsis,
        modifier = modifier,
        onClick = onClick,
        interactionSource = remember { MutableInteractionSource() },
        shape = AppTheme.shapes.pill,
    )
}
