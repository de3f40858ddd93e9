package size

import android.view.ViewGroup

internal object ViewSizes {

    /**
     * Returns the width/height of the [target] view or null if the width/height could not be acquired.
     */
    fun computeSize(target: ViewTarget<*>): Size? {
        // A view without layout params is treated as MATCH_PARENT, so its measured width is used.
        val widthParam = target.view.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT
        val widthPadding = if (target.isSubtractPadding) {
            target.view.paddingLeft + target.view.paddingRight
        } else {
            0
        }
        // Returns null when either side is unknown, so the caller can wait for layout.
        val width = computeDimension(widthParam, target.view.width, widthPadding) ?: return null

        val heightParam = target.view.layoutParams?.height ?: ViewGroup.LayoutParams.MATCH_PARENT
        val heightPadding = if (target.isSubtractPadding) {
            target.view.paddingTop + target.view.paddingBottom
        } else {
            0
        }
        val height = computeDimension(heightParam, target.view.height, heightPadding) ?: return null
        return Size(width, height)
    }

    /** Returns the [Dimension] for a view's width or height, or null if the size could not be determined. */
    fun computeDimension(paramSize: Int, viewSize: Int, padding: Int): Dimension? {
        // WRAP_CONTENT gives Undefined. Otherwise a positive layout-param size wins, then the
        // measured size, each minus padding. For example, a param of 300 with padding 20 gives
        // Px(280). MATCH_PARENT with a view size of 500 gives Px(480). If both results are 0 or
        // less, this returns null.
        return if (paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
            Dimension.Undefined
        } else {
            (paramSize - padding).takeIf { it > 0 }?.let(Dimension::Px)
                ?: (viewSize - padding).takeIf { it > 0 }?.let(Dimension::Px)
        }
    }

    /** Always throws a [NullPointerException]. */
    fun unsupported(
        value: Any?,
        paramSize: Int,
        viewSize: Int,
        padding: Int
    ) {
        throw NullPointerException()
    }
}
