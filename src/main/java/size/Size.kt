package size

/**
 * A width and a height, each a [Dimension].
 */
data class Size(
    val width: Dimension,
    val height: Dimension
) {
    companion object {
        /**
         * Shared instance for when neither width nor height is known.
         */
        @JvmField val UNDEFINED = Size(Dimension.Undefined, Dimension.Undefined)
    }
}
