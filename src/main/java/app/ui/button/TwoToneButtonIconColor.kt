/*
 * Holds a background color paired with an icon color.
 */
package app.ui.button

import androidx.compose.ui.graphics.Color

data class TwoToneButtonIconColor(
    val backgroundColor: Color,
    val iconColor: Color
)
