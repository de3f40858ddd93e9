/*
 * Reports whether the active network declares internet capability, using the active network API
 * added in Android API level 23.
 */
package co.torravel.mivemex.util.utility.network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public class NetworkUtilsApi23 {
    private NetworkUtilsApi23() {
    }

    public static boolean isNetworkConnected(ConnectivityManager connectivityManager) {
        Network network = connectivityManager.getActiveNetwork();
        NetworkCapabilities nwc = connectivityManager.getNetworkCapabilities(network);
        // A null capabilities result counts as not connected.
        return nwc != null && nwc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
