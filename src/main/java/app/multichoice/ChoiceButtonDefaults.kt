package app.multichoice

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme

/**
 * Border width and theme colours of a selectable choice button; a selected button takes the
 * pressed colours.
 */
object ChoiceButtonDefaults {
    val BorderWidth = ChoiceDimens.borderWidth

    @Composable
    fun colors(
        containerColor: Color = AppTheme.colors.containerColor,
        pressedContainerColor: Color = AppTheme.colors.pressedContainerColor,
        borderColor: Color = AppTheme.colors.border,
        pressedBorderColor: Color = AppTheme.colors.borderPressed,
        disabledContainerColor: Color = AppTheme.colors.disabledContainerColor
    ) = MultipleChoiceButtonColors(
        containerColor, pressedContainerColor, borderColor, pressedBorderColor, disabledContainerColor
    )
}
