/*
 * Two fixed sizes for review layouts, five dp apart.
 */
package app.cynodex.compose

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object ReviewDimens {
    val smallSize: Dp = 35.dp
    val largeSize: Dp = 40.dp
}
