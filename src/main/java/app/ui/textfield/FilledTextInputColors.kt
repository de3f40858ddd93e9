/*
 * Bundles a filled text input's eight colors, including disabled variants and the valid, error and
 * warning states.
 */
package app.ui.textfield

import androidx.compose.ui.graphics.Color

data class FilledTextInputColors(
    val containerColor: Color,
    val placeholderTextColor: Color,
    val inputTextColor: Color,
    val disabledInputTextColor: Color,
    val validColor: Color,
    val errorColor: Color,
    val warningColor: Color,
    val disabledContainerColor: Color
)
