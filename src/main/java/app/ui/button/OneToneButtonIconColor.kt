/*
 * Holds a single background color as an immutable value.
 */
package app.ui.button

import androidx.compose.ui.graphics.Color

data class OneToneButtonIconColor(
    val backgroundColor: Color
)
