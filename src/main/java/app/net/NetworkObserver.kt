/*
 * Contract for querying online state, receiving changes and stopping observation.
 */
package app.net

interface NetworkObserver {
    interface NetworkStateListener {
        fun onNetworkChanged(isOnline: Boolean)
    }

    fun isOnline(): Boolean
    fun shutdown()
}
