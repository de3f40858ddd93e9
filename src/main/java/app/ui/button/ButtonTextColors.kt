/*
 * Groups the border, icon, text and container colors for a button's default and pressed states,
 * plus its disabled background and content colors.
 */
package app.ui.button

import androidx.compose.ui.graphics.Color

data class ButtonTextColors(
    val defaultBorderColor: Color,
    val defaultIconColor: Color,
    val defaultTextColor: Color,
    val defaultContainerColor: Color,
    val pressedBorderColor: Color,
    val pressedContentColor: Color,
    val pressedContainerColor: Color,
    val disabledBackgroundColor: Color,
    val disabledContentColor: Color
)
