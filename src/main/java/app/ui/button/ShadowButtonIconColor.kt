/*
 * Groups default and pressed container colors with one icon color.
 */
package app.ui.button

import androidx.compose.ui.graphics.Color

data class ShadowButtonIconColor(
    val defaultContainerColor: Color,
    val pressedContainerColor: Color,
    val iconColor: Color
)
