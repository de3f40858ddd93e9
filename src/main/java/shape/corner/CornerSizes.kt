/*
 * Shared CornerSize that gives zero pixels for any shape size and density.
 */
package shape.corner

import androidx.compose.ui.unit.Density

object CornerSizes {
    val Zero: CornerSize = object : CornerSize {
        override fun toPx(shapeSize: Long, density: Density) = 0f
        override fun toString(): String = "ZeroCornerSize"
    }
}
