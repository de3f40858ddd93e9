/*
 * Holds two icon colors: one for the default state and one for disabled.
 */
package app.ui.button

import androidx.compose.ui.graphics.Color

data class GhostButtonIconColor(
    val defaultIconColor: Color,
    val disabledIconColor: Color
)
