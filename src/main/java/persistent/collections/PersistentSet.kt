/*
 * Set contract whose mapTo and remove each take one element and return a PersistentHashSet.
 */
package persistent.collections

import app.collections.persistent.PersistentHashSet

public interface PersistentSet<E> : Set<E> {
    public abstract fun mapTo(element: E): PersistentHashSet<E>

    public abstract fun remove(element: E): PersistentHashSet<E>
}
