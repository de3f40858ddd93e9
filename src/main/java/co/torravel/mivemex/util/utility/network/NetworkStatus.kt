/*
 * Two-state connectivity value, with each state a single shared object.
 */
package co.torravel.mivemex.util.utility.network

sealed class NetworkStatus {
    object Available : NetworkStatus()
    object Unavailable : NetworkStatus()
}
