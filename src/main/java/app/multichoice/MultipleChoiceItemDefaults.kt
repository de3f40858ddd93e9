package app.multichoice

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme

/**
 * Sizes and theme colours of a [MultipleChoiceItem]; colors() reads the theme, so it must be
 * called during composition.
 */
object MultipleChoiceItemDefaults {
    val MinHeight = ChoiceDimens.minHeight
    val BorderWidth = ChoiceDimens.borderWidth
    val TextMinWidth = ChoiceDimens.minSize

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
