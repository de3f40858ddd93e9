/*
 * Reports whether any network has internet capability, both on request and as change events. The
 * constructor registers a callback for internet-capable networks, so a registration failure
 * surfaces as a constructor exception. Each available or lost event recomputes the overall state
 * and passes it to the listener. shutdown unregisters that same callback object.
 */
package app.net

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import app.net.NetworkObserver.NetworkStateListener

/**
 * A [NetworkObserver] implementation that uses the [ConnectivityManager] to monitor the network state.
 *
 * @param connectivityManager The system service for managing connectivity.
 * @param listener The callback for network state changes.
 */
@SuppressLint("MissingPermission") // Checked in [createNetworkObserver]
class ConnectivityNetworkObserver(
    private val connectivityManager: ConnectivityManager,
    private val listener: NetworkStateListener,
) : NetworkObserver {
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = updateNetworkState(network, true)
        override fun onLost(network: Network) = updateNetworkState(network, false)
    }

    init {
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
            networkCallback
        )
    }

    private fun updateNetworkState(network: Network, isNetworkAvailable: Boolean) {
        // The event's network is judged by the event flag rather than looked up; every other
        // network counts if it reports internet capability. For example, losing Wi-Fi while a
        // cellular network with internet remains still reports true.
        val isOnline = connectivityManager.allNetworks.any { n ->
            if (n == network) {
                isNetworkAvailable
            } else {
                connectivityManager.getNetworkCapabilities(n)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
            }
        }

        listener.onNetworkChanged(isOnline)
    }

    /**
     * Unlike the callback path, every network here is judged only by its reported capabilities.
     */
    override fun isOnline(): Boolean {
        return connectivityManager.allNetworks.any { network ->
            connectivityManager.getNetworkCapabilities(network)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        }
    }

    override fun shutdown() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
