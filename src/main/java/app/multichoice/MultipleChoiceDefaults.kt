package app.multichoice

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

object MultipleChoiceDefaults {
    val BorderWidth = 2.dp

    /**
     * Defaults read the current theme through composition locals, so this must be called during
     * composition.
     */
    @Composable
    fun colors(
        containerColor: Color = Color.Transparent,
        selectedContainerColor: Color = AppTheme.colors.surfaceSelected,
        borderColor: Color = AppTheme.colors.outline,
        selectedBorderColor: Color = AppTheme.colors.primary,
        disabledContainerColor: Color = AppTheme.colors.surfaceDisabled
    ) =
        MultipleChoiceColors(
            containerColor, selectedContainerColor, borderColor, selectedBorderColor, disabledContainerColor
        )
}
