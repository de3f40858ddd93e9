/*
 * Adapts TLS socket handling and cleartext checks to Android. Socket work goes to the first
 * adapter in c whose b(socket) accepts the socket. Trust cleaning prefers
 * X509TrustManagerExtensions.
 */
package Ri

import Ii.A_2
import Si.j_2
import Si.k_2
import android.annotation.SuppressLint
import android.net.http.X509TrustManagerExtensions
import android.os.Build
import android.security.NetworkSecurityPolicy
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager

class b_2 : i_2() {

    companion object {

        /**
         * True only when i_2.a_2.c() holds and the device runs API 29 or later, the same test that
         * adds Si.a_2 to c.
         */
        val d = i_2.a_2.c() && Build.VERSION.SDK_INT >= 29
    }

    // Socket adapters available on this device; the API 29 one only where supported.
    val c: ArrayList<k_2> = ArrayList(
        listOfNotNull(
            if (i_2.a_2.c() && Build.VERSION.SDK_INT >= 29) Si.a_2() else null,
            j_2(Si.f_2.f),
            j_2(Si.i_2.a),
            j_2(Si.g_2.a)
        ).filter { it.a() }
    )

    /**
     * Prefers a cleaner backed by X509TrustManagerExtensions; falls back when the
     * trust manager is rejected by X509TrustManagerExtensions.
     */
    override fun b(manager: X509TrustManager): A0.f_2 {

        // The X509TrustManagerExtensions constructor throws IllegalArgumentException for a trust
        // manager it does not support.
        return try {

            val extensions = X509TrustManagerExtensions(manager)
            Si.b_2(manager, extensions)

        } catch (e: IllegalArgumentException) {

            // This null falls through to the elvis below, so Ui.a_2(c(manager)) becomes the
            // result.
            null

        } ?: Ui.a_2(c(manager))
    }

    override fun d(socket: SSLSocket, hostname: String?, protocols: List<A_2>) {

        // If no adapter accepts the socket, the call does nothing and raises no error.
        c.firstOrNull { it.b(socket) }
            ?.d(socket, hostname, protocols)
    }

    override fun f(socket: SSLSocket): String? {

        // Returns null when no adapter accepts the socket.
        return c.firstOrNull { it.b(socket) }
            ?.c(socket)
    }

    /**
     * The NewApi lint warning is suppressed, and this method has no version check of its own.
     */
    @SuppressLint("NewApi")
    override fun h(hostname: String): Boolean =
        NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
}
