/*
 * Holds the corner shapes passed to MivemexShapes. shape50 sets a 50 percent corner size on all
 * four corners, giving fully rounded ends, while the rest use fixed dp radii.
 */
package app.theme

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object Shapes {
    private val percent = CornerSize(50)

    val shape50 = RoundedCornerShape(percent, percent, percent, percent)
    val shape8 = RoundedCornerShape(8.dp)
    val shape10 = RoundedCornerShape(10.dp)
    val shape12 = RoundedCornerShape(12.dp)
    val shape16 = RoundedCornerShape(16.dp)
    val shape20 = RoundedCornerShape(20.dp)
    val shape24 = RoundedCornerShape(24.dp)
}
