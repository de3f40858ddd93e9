package app.collections.persistent

import app.collections.AbstractPersistentSet
import persistent.collections.PersistentSet
import persistent.hashmap.PersistentHashMap
import persistent.markers.PersistentMarker

/**
 * Persistent set that keeps insertion order. Each element maps to Links holding its previous and
 * next element, and first and last are the ends of that chain. PersistentMarker stands for "no
 * neighbour".
 */
class PersistentHashSet<E> private constructor(
    val first: Any?,
    val last: Any?,
    private val map: PersistentHashMap<E, Links>
) : AbstractPersistentSet<E>(), PersistentSet<E> {
    companion object {
        /**
         * Both ends start as PersistentMarker, which mapTo and remove test for by identity.
         */
        internal val EMPTY = PersistentHashSet<Any>(PersistentMarker, PersistentMarker, PersistentHashMap.EMPTY)
    }

    override val size: Int
        get() = map.size

    override operator fun contains(element: @UnsafeVariance E) = map.containsKey(element)

    override fun iterator(): Iterator<E> = PersistentSetIterator(first, map)

    @Suppress("UNCHECKED_CAST")
    override fun mapTo(element: @UnsafeVariance E): PersistentHashSet<E> {
        when {
            // The element is already in the set. No changes are required.
            element in map -> return this

            // Initialize the set with one element
            isEmpty() -> {
                val d = map.put(element, Links())
                return PersistentHashSet(element, element, d)
            }

            // The set has a tail that needs to be updated
            else -> {
                val lastKey = last as E
                // The old tail keeps its prev and gains the new element as next. The new element
                // points back to the old tail and has no next. The !! relies on last being a key
                // whenever the set is non-empty.
                val d = map.put(lastKey, Links(map[lastKey]!!.prev, element))
                    .put(element, Links(lastKey, PersistentMarker))
                return PersistentHashSet(first, element, d)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun remove(element: @UnsafeVariance E): PersistentHashSet<E> {
        // Collect the element's links; nothing changes if it is not in the set.
        @Suppress("NAME_SHADOWING") var map: PersistentHashMap<E, Links> = map
        // A missing element returns this, so the caller keeps the same instance.
        val links = map[element] ?: return this

        // Remove the element from the underlying trie.
        val hash = element.hashCode()
        val root = map.root
        val newRoot = root.remove(element, hash, 0)
        // An unchanged root keeps the old map. A null root collapses to the shared empty map.
        if (root !== newRoot)
            map = when {
                newRoot == null -> PersistentHashMap.EMPTY as PersistentHashMap<E, Links>
                else -> PersistentHashMap(newRoot, map.size - 1)
            }

        val a = links.prev
        val b = links.next

        // Unlink the element.
        if (a !== PersistentMarker) map = map.put(a as E, Links(map[a as E]!!.prev, b))
        if (b !== PersistentMarker) map = map.put(b as E, Links(a, map[b as E]!!.next))
        // With no predecessor, the successor becomes first, and the same holds mirrored for last.
        // Removing the only element leaves both as PersistentMarker.
        val newFirst = if (a !== PersistentMarker) first else b
        val newLast = if (b !== PersistentMarker) last else a
        return PersistentHashSet(newFirst, newLast, map)
    }
}
