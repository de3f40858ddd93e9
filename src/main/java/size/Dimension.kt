package size

/**
 * One side of a [Size]: either a pixel count, which must be > 0, or [Undefined].
 */
sealed class Dimension {
    /**
     * A zero or negative px throws IllegalArgumentException, so every Px holds a positive count.
     * Px(100) equals Px(100).
     */
    class Px(val px: Int) : Dimension() {
        init {
            require(px > 0) { "px must be > 0." }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Px && px == other.px
        }

        override fun hashCode() = px

        override fun toString() = "$px"
    }

    object Undefined : Dimension() {
        override fun toString() = "Dimension.Undefined"
    }
}
