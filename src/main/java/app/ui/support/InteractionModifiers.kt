package app.ui.support

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalFocusManager

/**
 * For a screen's root: a tap that no child takes clears the focus, which closes the keyboard. The
 * tap has its own interaction source and draws no ripple.
 */
fun Modifier.withInteractionSource(): Modifier = composed {
    val focusManager = LocalFocusManager.current
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = { focusManager.clearFocus() }
    )
}
