/*
 * Groups the eight colors that DropdownTextField chooses between based on press state, enabled
 * state and whether a value is present.
 */
package app.ui.textfield

import androidx.compose.ui.graphics.Color

data class FilledDropdownColors(
    val containerColor: Color,
    val pressedContainerColor: Color,
    val borderColor: Color,
    val pressedBorderColor: Color,
    val disabledContainerColor: Color,
    val trailingIconColor: Color,
    val textColor: Color,
    val placeholderColor: Color,
)
