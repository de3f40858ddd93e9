package co.torravel.mivemex.util.restclient

import account.MivemexAccountManager
import co.torravel.mivemex.session.network.SessionHeaders
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the stored session's credentials as headers to every outgoing request. With no session the
 * request is sent without them.
 */
class AuthenticateRequestInterceptor(private val session: MivemexAccountManager) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val credentials = session.loadSession() ?: return chain.proceed(chain.request())
        return chain.proceed(
            chain.request().newBuilder()
                .header(SessionHeaders.HEADER_CLIENT, credentials.client!!)
                .header(SessionHeaders.HEADER_UID, credentials.uid!!)
                .header(SessionHeaders.HEADER_ACCESS_TOKEN, credentials.authToken!!)
                .build()
        )
    }
}
