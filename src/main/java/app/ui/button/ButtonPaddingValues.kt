package app.ui.button

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The paddings of an icon button: innerPadding between the icon and the circle's edge, outerPadding
 * outside the circle, around the click area.
 */
enum class ButtonPaddingValues(val innerPadding: Dp, val outerPadding: Dp) {
    LARGE(8.dp, 4.dp),
    MEDIUM(4.dp, 2.dp),
}
