package app.database

class TrackedWorkStore {

    @JvmField
    val lock = Any()
    @JvmField
    val trackedWorkMap = LinkedHashMap<V2.l_2, TrackedWork>()

    operator fun contains(id: V2.l_2): Boolean = synchronized(lock) { id in trackedWorkMap }

    fun removeWork(id: V2.l_2): TrackedWork? = synchronized(lock) {
        trackedWorkMap.remove(id)
    }

    fun removeByWorkSpecId(workSpecId: String): List<TrackedWork> = synchronized(lock) {

        val trackedWorkToBeRemovedMap = mutableMapOf<V2.l_2, TrackedWork>()

        // Matches are collected first, because removing while iterating the entries would throw
        // ConcurrentModificationException.
        for (entry in trackedWorkMap.entries) {
            if (entry.key.a == workSpecId) {
                trackedWorkToBeRemovedMap[entry.key] = entry.value
            }
        }

        // remove(toBeRemoved)
        trackedWorkMap.keys.removeAll(trackedWorkToBeRemovedMap.keys)

        // Returns an empty list when nothing matches.
        return trackedWorkToBeRemovedMap.values.toList()
    }

    fun getOrCreateWork(id: V2.l_2): TrackedWork = synchronized(lock) {
        // Under the lock, concurrent callers get the same instance for one id.
        trackedWorkMap.getOrPut(id) { TrackedWork(id) }
    }
}
