/*
 * Holds the shared sizes for the dropdown field and builds its default color set from the app
 * theme, where callers can replace only the container color. The result is the default for
 * DropdownTextField's colors parameter.
 */
package app.ui.textfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

object DropdownDefaults {
    val borderWidth: Dp = 2.dp
    val minHeight = 52.dp
    val iconPadding = 24.dp
    /**
     * The 52dp minimum height is reused as the minimum width of the value text.
     */
    val startPadding = minHeight

    @Composable
    fun filledColors(
        containerColor: Color = AppTheme.colors.containerDefault,
    ): FilledDropdownColors {
        val colors = AppTheme.colors
        // The border is transparent at rest and only shows up in pressedBorderColor.
        return FilledDropdownColors(
            containerColor = containerColor,
            pressedContainerColor = colors.containerPressed,
            borderColor = Color.Transparent,
            pressedBorderColor = colors.borderPressed,
            disabledContainerColor = colors.containerDisabled,
            trailingIconColor = colors.contentSecondary,
            textColor = colors.contentPrimary,
            placeholderColor = colors.contentSecondary,
        )
    }
}
