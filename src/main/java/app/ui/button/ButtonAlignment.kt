package app.ui.button

import androidx.compose.ui.Alignment

/**
 * Where a button places its label inside its box.
 */
enum class ButtonAlignment(val alignment: Alignment) {
    CENTER(Alignment.Center),
    START(Alignment.CenterStart),
}
