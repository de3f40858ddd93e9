/*
 * Groups border colors for the normal, inactive, error, warning and success states with text
 * colors for normal, inactive and placeholder text.
 */
package app.ui.button

import androidx.compose.ui.graphics.Color

data class TextInputColors(
    val borderColor: Color,
    val inactiveBorderColor: Color,
    val errorBorderColor: Color,
    val warningBorderColor: Color,
    val successBorderColor: Color,
    val textColor: Color,
    val inactiveTextColor: Color,
    val placeholderTextColor: Color
)
