/*
 * Exposes a lazy sequence of this view followed by every descendant in depth-first pre-order, with
 * the walk done by ViewTreeIterator.
 */
package app.ui

import android.view.View
import android.view.ViewGroup

val View.allViews: Sequence<View> get() {
    fun allViews(view: View): Sequence<View> = sequence {
        if (view !is ViewGroup) {
            yield(view)
            return@sequence
        }
        yield(view)
        yieldAll(
            ViewTreeIterator<View>(
                ViewGroupIterator(view)
            )
        )
    }
    return allViews(this)
}
