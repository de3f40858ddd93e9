/*
 * Builds button colors from theme colors, with text and icons always white.
 */
package app.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme

/**
 * The defaults read AppTheme.colors, so this must run inside composition; any color can be
 * overridden by argument.
 */
@Composable
fun DefaultButtonColors(
    containerColor: Color = AppTheme.colors.containerColor,
    pressedContainerColor: Color = AppTheme.colors.pressedContainerColor,
    disabledBackgroundColor: Color = AppTheme.colors.disabledContainerColor,
    disabledContentColor: Color = AppTheme.colors.disabledContentColor,
): ButtonTextColors {
    // Borders follow the container in each state: the default border equals containerColor and the
    // pressed border equals pressedContainerColor.
    return ButtonTextColors(
        defaultContainerColor = containerColor,
        defaultTextColor = Color.White,
        pressedContentColor = Color.White,
        defaultBorderColor = containerColor,
        pressedContainerColor = pressedContainerColor,
        defaultIconColor = Color.White,
        pressedBorderColor = pressedContainerColor,
        disabledBackgroundColor = disabledBackgroundColor,
        disabledContentColor = disabledContentColor,

    )
}
