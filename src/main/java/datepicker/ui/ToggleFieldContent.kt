/*
 * Draws only the outlined container box of a Material 3 text field. The box is always enabled,
 * never in error, and uses the theme's rounded8 shape. Its border is 2 dp whether focused or not,
 * so focus through the interaction source changes only colors.
 */
package datepicker.ui

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

@ExperimentalMaterial3Api
@Composable
fun ToggleFieldContent(interactionSource: InteractionSource, colors: TextFieldColors) {
    OutlinedTextFieldDefaults.ContainerBox(
        enabled = true,
        isError = false,
        interactionSource = interactionSource,
        colors = colors,
        shape = AppTheme.shapes.rounded8,
        focusedBorderThickness = 2.dp,
        unfocusedBorderThickness = 2.dp
    )
}
