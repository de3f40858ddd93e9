package app.ui.button

import androidx.compose.ui.graphics.Color

/**
 * Holds a color that is remembered across recompositions.
 */
class MutableColorState(val initialColor: Color) {
    /**
     * Starts Transparent, not initialColor, until a holder assigns it.
     */
    var currentColor: Color = Color.Transparent
}
