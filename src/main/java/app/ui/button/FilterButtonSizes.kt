/*
 * One shared object of fixed dp paddings for buttons and icons.
 */
package app.ui.button

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object FilterButtonSizes {
    val smallPadding: Dp = 24.dp
    val mediumPadding: Dp = 18.dp
    val largePadding: Dp = 32.dp
    val iconPadding: Dp = 20.dp
}
