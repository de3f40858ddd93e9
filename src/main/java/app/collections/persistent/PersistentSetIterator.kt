/*
 * Walks a persistent set in insertion order by following each element's next link, starting from
 * the first key. An index counts the returned elements and stops after map.size of them. A failed
 * lookup means the element's hash changed, so the walk throws.
 */
package app.collections.persistent

import java.util.ConcurrentModificationException

internal class PersistentSetIterator<E>(
    private var nextKey: Any?,
    private val map: Map<E, Links>
) : Iterator<E> {
    private var index = 0

    override fun hasNext() = index < map.size

    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()
        @Suppress("UNCHECKED_CAST")
        val current = nextKey as E

        index++

        nextKey =
            (map[current] ?: throw ConcurrentModificationException("Hash code of an element ($current) has changed after it was added to the persistent set.")).next

        return current
    }
}
