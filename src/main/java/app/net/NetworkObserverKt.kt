package app.net

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import app.common.FallbackNetworkObserver
import app.net.NetworkObserver.NetworkStateListener

/**
 * Creates and returns a [NetworkObserver] based on the capabilities of the device.
 *
 * The method first checks if the [ConnectivityManager] is available and if the network state permission is granted.
 * If these conditions are not met, or the observer can't be created, it returns a [FallbackNetworkObserver].
 *
 * @param context The context, used to access system services and check permissions.
 * @param listener The callback to be invoked when the network state changes.
 * @return A [NetworkObserver] instance, either a [ConnectivityNetworkObserver] or a [FallbackNetworkObserver].
 */
fun createNetworkObserver(
    context: Context,
    listener: NetworkStateListener,
): NetworkObserver {
    // Registering a network callback needs ACCESS_NETWORK_STATE, so without it the fallback is
    // returned.
    return p1.a_2.getSystemService(context, ConnectivityManager::class.java)
        ?.takeIf { p1.a_2.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED }
        ?.let { connectivityManager ->
            // Fall back when the observer can't be created
            try {
                // The constructor registers the callback, so a registration failure is caught here
                // and the fallback is used.
                ConnectivityNetworkObserver(connectivityManager, listener)
            } catch (ex: Exception) {
                FallbackNetworkObserver(0)
            }
        }
        ?: FallbackNetworkObserver(0)
}
