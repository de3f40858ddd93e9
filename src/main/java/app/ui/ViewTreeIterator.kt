/*
 * Flattens a view tree lazily, using an explicit stack of child iterators instead of recursion.
 */
package app.ui

import android.view.ViewGroup

// Depth-first iterator over views: descends into each ViewGroup's children before moving on.
internal class ViewTreeIterator<T: Any>(rootIterator: ViewGroupIterator): Iterator<T> {

    @Suppress("UNCHECKED_CAST")
    private var current: Iterator<T> = rootIterator as Iterator<T>

    /**
     * Holds the parent iterators that are paused while their subtree is walked; the last entry is
     * resumed first.
     */
    private val pending = ArrayList<Iterator<T>>()

    override fun hasNext(): Boolean = current.hasNext()

    @Suppress("UNCHECKED_CAST")
    override fun next(): T {
        val result = current.next()
        val group = result as? ViewGroup
        val childrenIterator =
            group
                ?.let(::ViewGroupIterator)
                ?.let { it as? Iterator<T> }
        // Only descends when the group has children, so an empty group never becomes current.
        if (childrenIterator?.hasNext() == true) {
            pending += current
            current = childrenIterator
        } else {
            // Unwinds exhausted levels so current is empty only when nothing remains, which is
            // what hasNext relies on; after a last grandchild this can pop two levels.
            while (!current.hasNext() && pending.isNotEmpty()) {
                current = pending.last()
                pending.removeAt(pending.lastIndex)
            }
        }
        return result
    }

}
