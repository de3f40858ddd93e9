/*
 * Resolves a square Size from the context's display metrics: the larger pixel side becomes both
 * width and height, so 1080x2340 gives 2340x2340. Equality follows the context.
 */
package size

import android.content.Context

class DisplaySizeResolver(
    private val context: Context
) : SizeResolver {

    override suspend fun size(): Size {
        context.resources.displayMetrics.run {
            val maxDisplaySize = widthPixels.coerceAtLeast(heightPixels)
            val dimension = Dimension.Px(maxDisplaySize)
            return Size(dimension, dimension)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DisplaySizeResolver && context == other.context
    }

    override fun hashCode() = context.hashCode()
}
