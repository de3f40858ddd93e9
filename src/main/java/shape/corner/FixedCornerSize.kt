package shape.corner

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/**
 * An implementation of [CornerSize] that represents a fixed Dp value for a single corner.
 *
 * @param size size for a single corner
 */
class FixedCornerSize(val size: Float) : CornerSize {

    /**
     * Ignores shapeSize, so the corner depends only on size and density and stays constant however
     * large the shape is.
     */
    override fun toPx(shapeSize: Long, density: Density) = with(density) { size.dp.toPx() }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return other is FixedCornerSize &&
          size.dp == other.size.dp
    }

    override fun hashCode(): Int {
        return size.hashCode()
    }

    override fun toString(): String {
        return "CornerSize(size = $size.dp)"
    }
}
