package size

import android.view.View

/**
 * Supplies the view and padding flag that ViewSizes.computeSize reads.
 */
interface ViewTarget<out T : View> : SizeResolver {
    val view: T

    /**
     * When true, this subtracts the view's padding from its size.
     */
    val isSubtractPadding: Boolean
}
