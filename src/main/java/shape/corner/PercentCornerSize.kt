package shape.corner

import androidx.compose.ui.unit.Density

/**
 * An implementation of [CornerSize] that represents the size of the corner as a percent of the
 * minimum dimension (with = width and height) of the shape.
 * The result size of the corner would be minimum dimension * ([percent] / 100).
 *
 * @param percent defines the corner size as a percentage value. Must be in the range 0 to 100
 *                inclusive.
 */
class PercentCornerSize(val percent: Float) : CornerSize {
    /**
     * Checked at construction, so toPx never returns a negative corner or more than the minimum
     * dimension.
     */
    init {
        if (percent < 0f || percent > 100f) {
            throw IllegalArgumentException("The percent should be in the range of [0, 100]")
        }
    }

    /**
     * For example, a 200 by 100 shape at 25 percent gives 100 * 0.25 = 25; density is unused.
     */
    override fun toPx(shapeSize: Long, density: Density): Float =
        minOf(Float.fromBits((shapeSize ushr 32).toInt()), Float.fromBits(shapeSize.toInt())) * (percent / 100f)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return other is PercentCornerSize &&
          percent.compareTo(other.percent) == 0
    }

    override fun hashCode(): Int {
        return percent.hashCode()
    }

    override fun toString(): String {
        return "CornerSize(size = $percent%)"
    }
}
