/*
 * Holds the optional listener that ConnectivityCallback notifies about network changes.
 */
package network.analytics

import android.content.Context

class NetworkMonitor(context: Context) {

    var listener: Listener? = null

    interface Listener {
        fun onNetworkAvailable()

        fun onNetworkLost()
    }
}
