/*
 * Read-only list contract. SubList is a view over the window from offset to end of a source list,
 * checked against the source size when it is built.
 */
package persistent.collections

import persistent.collections.internal.checkElementIndex
import persistent.collections.internal.checkRangeIndexes

public interface ImmutableList<out E> : List<E> {
    public class SubList<E>(
        public val source: ImmutableList<E>, public val offset: Int, end: Int
    ) : AbstractList<E>(), ImmutableList<E> {
        init {
            checkRangeIndexes(offset, end, source.size)
        }

        override val size: Int = end - offset
        override fun get(index: Int): E {
            // The index is checked against the view's size, not the source's size.
            checkElementIndex(index, size)
            return source[offset + index]
        }

        override fun subList(fromIndex: Int, toIndex: Int): List<E> {
            checkRangeIndexes(fromIndex, toIndex, size)
            // Re-anchors on the original source, so offset 2 with subList(1, 3) gives
            // SubList(source, 3, 5) rather than a view of a view.
            return SubList(source, fromIndex + offset, toIndex + offset)
        }
    }
}
