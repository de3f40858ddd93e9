/*
 * Keeps one TrackedWork per WorkGenerationalId in an insertion-ordered map. Each method holds the
 * same lock for its whole body, so lookups, inserts and removals from different threads do not
 * interleave.
 */
package app.database

class TrackedWorkStore {

    @JvmField
    val lock = Any()
    @JvmField
    val trackedWorkMap = LinkedHashMap<androidx.work.impl.model.WorkGenerationalId, TrackedWork>()

    operator fun contains(id: androidx.work.impl.model.WorkGenerationalId): Boolean = synchronized(lock) { id in trackedWorkMap }

    fun removeWork(id: androidx.work.impl.model.WorkGenerationalId): TrackedWork? = synchronized(lock) {
        trackedWorkMap.remove(id)
    }

    /**
     * Matches are collected first and removed afterwards, because removing from the map while
     * iterating its entries would throw ConcurrentModificationException. One workSpecId can match
     * several generations, and all of them are removed.
     */
    fun removeByWorkSpecId(workSpecId: String): List<TrackedWork> = synchronized(lock) {

        val trackedWorkToBeRemovedMap = mutableMapOf<androidx.work.impl.model.WorkGenerationalId, TrackedWork>()

        for (entry in trackedWorkMap.entries) {
            if (entry.key.workSpecId == workSpecId) {
                trackedWorkToBeRemovedMap[entry.key] = entry.value
            }
        }

        // remove(toBeRemoved)
        trackedWorkMap.keys.removeAll(trackedWorkToBeRemovedMap.keys)

        return trackedWorkToBeRemovedMap.values.toList()
    }

    /**
     * getOrPut inside the lock means repeated calls with the same id return the same instance.
     */
    fun getOrCreateWork(id: androidx.work.impl.model.WorkGenerationalId): TrackedWork = synchronized(lock) {
        trackedWorkMap.getOrPut(id) { TrackedWork(id) }
    }
}
