/*
 * Persistent list contract in which every modifying operation returns a PersistentList as its
 * result. builder exposes a PersistentListBuilder, and mutate runs a block on one to produce a
 * list.
 */
package persistent.collections

import persistent.collections.builder.PersistentListBuilder

public interface PersistentList<E> : ImmutableList<E> {
    public fun `set`(index: Int, element: E): PersistentList<E>

    public fun add(index: Int, element: E): PersistentList<E>

    public abstract fun add(element: E): PersistentList<E>

    public abstract fun addAll(elements: Collection<@UnsafeVariance E>): PersistentList<E>

    public abstract fun removeAt(index: Int): PersistentList<E>

    public abstract fun remove(element: E): PersistentList<E>

    public abstract fun removeAll(elements: Collection<@UnsafeVariance E>): PersistentList<E>

    public abstract fun builder(): PersistentListBuilder<E>

    public abstract fun mutate(block: (PersistentListBuilder<E>) -> Unit): PersistentList<E>
}
