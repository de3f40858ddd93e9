/*
 * Walks a ViewGroup's direct children by index, reading childCount on each check; remove steps the
 * index back, so next then returns the child that shifted into the freed slot.
 */
package app.ui

import android.view.View
import android.view.ViewGroup

internal class ViewGroupIterator(private val group: ViewGroup): MutableIterator<View> {

    private var index = 0

    override fun hasNext(): Boolean {
        return index < group.childCount
    }

    override fun next(): View {
        return group.getChildAt(index++) ?: throw IndexOutOfBoundsException()
    }

    override fun remove() {
        return group.removeViewAt(--index)
    }

}
