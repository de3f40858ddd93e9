package analytics3

// One instance per name, created on first request and cached.
class AnalyticsInstance {
    val store: Registry = Registry()

    companion object InstanceFactory {
        private val lock = Any()
        private val instances = mutableMapOf<String, AnalyticsInstance>()

        fun getInstance(instanceName: String): AnalyticsInstance {
            // Lookup and creation run under one lock, so concurrent callers share one instance.
            return synchronized(lock) {
                instances.getOrPut(instanceName) { AnalyticsInstance() }
            }
        }
    }
}
