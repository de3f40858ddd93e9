/*
 * Relays the system's network available and network lost callbacks to the NetworkMonitor's current
 * listener; while no listener is set, these events are dropped.
 */
package network.analytics

import android.net.ConnectivityManager
import android.net.Network

internal class ConnectivityCallback(private val monitor: NetworkMonitor) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        monitor.listener?.onNetworkAvailable()
    }

    override fun onLost(network: Network) {
        monitor.listener?.onNetworkLost()
    }
}
