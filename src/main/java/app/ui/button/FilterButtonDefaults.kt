package app.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme

/**
 * Each parameter defaults to the current theme's local colors, so callers override only what they
 * need. Normal, pressed and checked content all share one color.
 */
@Composable
fun DefaultButtonColors(
    containerColor: Color = AppTheme.localColors.current.containerColor,
    pressedContainerColor: Color = AppTheme.localColors.current.pressedContainerColor,
    disabledBackgroundColor: Color = AppTheme.localColors.current.disabledContainerColor,
    disabledContentColor: Color = AppTheme.localColors.current.disabledContentColor,
): ButtonTextColors {
    return ButtonTextColors(
        backgroundColor = containerColor,
        contentColor = k0.z_2.c,
        contentPressedColor = k0.z_2.c,
        backgroundChecked = containerColor,
        backgroundPressed = pressedContainerColor,
        contentChecked = k0.z_2.c,
        contentCheckedPressed = pressedContainerColor,
        disabledBackgroundColor = disabledBackgroundColor,
        disabledContentColor = disabledContentColor,

    )
}
