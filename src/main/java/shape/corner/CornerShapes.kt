package shape.corner

/**
 * Create a [ColorSet] that defines the same [CornerSize] to each corner specified by
 * the [size].
 *
 * @param size defines the fixed size of each corner
 */
fun roundedCorners(size: Float) = FixedCornerSize(size).let { ColorSet(it, it, it, it) }

/**
 * Create a [ColorSet] that defines a unique fixed [CornerSize] to each corner specified
 * by [topStart], [topEnd], [bottomEnd], and [bottomStart].
 *
 */
fun roundedCornersEach(
  topStart: Float,
  topEnd: Float,
  bottomEnd: Float,
  bottomStart: Float
) = ColorSet(
  FixedCornerSize(topStart),
  FixedCornerSize(topEnd),
  FixedCornerSize(bottomEnd),
  FixedCornerSize(bottomStart)
)

/**
 * One instance is shared by all four corners. At 50 percent of the minimum dimension the shorter
 * sides become fully rounded, and a square becomes a circle.
 */
private val circleCorner = PercentCornerSize(50f)

/**
 * A [ColorSet] that sets every corner to a [PercentCornerSize] of 50.
 */
val Circle = ColorSet(
  circleCorner, circleCorner, circleCorner, circleCorner
)
