/*
 * Exposes connectivity both as a one-time read and as a StateFlow.
 */
package co.torravel.mivemex.util.utility.network

import kotlinx.coroutines.flow.StateFlow

interface NetworkStatusManager {

    val networkStatus: NetworkStatus?

    val networkStatusFlow: StateFlow<NetworkStatus?>
}
