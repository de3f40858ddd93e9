/*
 * Keeps one Analytics object per instance name, each with its own identity store and event queue.
 */
package app.analytics

public class Analytics {
    public val identityStore: IdentityStore = IdentityStore()
    public val eventQueue: EventQueue = EventQueue()

    companion object {
        private val lock = Any()
        private val instances = mutableMapOf<String, Analytics>()

        // One lock covers lookup and creation, so callers using the same name share one object.
        fun getInstance(instanceName: String): Analytics = synchronized(lock) {
            instances[instanceName] ?: Analytics().also { instances[instanceName] = it }
        }
    }
}
