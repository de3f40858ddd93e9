/*
 * Tracks whether the device has usable internet over Wi-Fi or cellular. The flow registers a
 * ConnectivityManager callback while it has subscribers and unregisters it when the last one
 * leaves. Its starting value is read once, at construction, from the active network. The
 * networkStatus getter repeats that direct read on each access, choosing the API 23 or legacy
 * check by SDK level.
 */
package co.torravel.mivemex.util.utility.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.stateIn

class NetworkStatusManagerImpl(
    private val connectivityManager: ConnectivityManager,
    private val applicationScope: CoroutineScope
) : NetworkStatusManager {
    override val networkStatusFlow: StateFlow<NetworkStatus?> = callbackFlow {
        val networkStatusCallback = object : ConnectivityManager.NetworkCallback() {
            // Holds the matching networks that are currently up; for example, with Wi-Fi and
            // cellular both available, losing Wi-Fi leaves one entry and sends nothing.
            private val availableNetworks = mutableSetOf<Network>()

            override fun onAvailable(network: Network) {
                availableNetworks.add(network)
                // Sent for every new network, and the StateFlow drops repeats of the same value.
                trySend(NetworkStatus.Available)
            }

            override fun onLost(network: Network) {
                availableNetworks.remove(network)
                if (availableNetworks.isEmpty()) {
                    trySend(NetworkStatus.Unavailable)
                }
            }

            override fun onUnavailable() {
                trySend(NetworkStatus.Unavailable)
            }
        }
        val networkRequestBuilder = NetworkRequest.Builder()
        networkRequestBuilder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // VALIDATED also requires that the system has confirmed internet access on the
            // network.
            networkRequestBuilder.addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        // Listing two transports matches networks that use either one, so other transports such as
        // Ethernet are not reported.
        networkRequestBuilder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        networkRequestBuilder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        val networkRequest = networkRequestBuilder.build()
        connectivityManager.registerNetworkCallback(networkRequest, networkStatusCallback)
        // Runs when collection stops, so the callback stays registered only while the flow is
        // collected.
        awaitClose {
            connectivityManager.unregisterNetworkCallback(networkStatusCallback)
        }
    }.stateIn(
        scope = applicationScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = networkStatus
    )

    @Suppress("DEPRECATION")
    private fun isNetworkConnected(): Boolean {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            isNetworkConnectedLegacy()
        } else {
            isNetworkConnectedApi23()
        }
    }

    private fun isNetworkConnectedApi23(): Boolean {
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        return if (capabilities != null) {
            // Checks only for the internet capability, not validation, so the initial value can
            // differ from what the callback later reports.
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } else false
    }

    @Suppress("DEPRECATION")
    private fun isNetworkConnectedLegacy(): Boolean {
        val networkInfo = connectivityManager.activeNetworkInfo

        return if (networkInfo != null && networkInfo.isConnected) {
            // Any other connected type, such as Ethernet, counts as not connected here.
            networkInfo.type == ConnectivityManager.TYPE_WIFI || networkInfo.type == ConnectivityManager.TYPE_MOBILE
        } else false
    }

    override val networkStatus: NetworkStatus?
        get() = if (isNetworkConnected()) {
            NetworkStatus.Available
        } else {
            NetworkStatus.Unavailable
        }
}
