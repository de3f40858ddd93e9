package co.torravel.mivemex.util.restclient

import account.MivemexAccountManager
import co.torravel.mivemex.session.network.SessionHeaders
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Answers a 401 by dropping the cached token, loading the session again (the account
 * authenticator renews it) and retrying with its credentials. Without a session the failed
 * response is handed back.
 */
class RequestAuthenticator(private val session: MivemexAccountManager) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? =
        // One challenge at a time, so concurrent 401s don't renew the token twice.
        synchronized(RequestAuthenticator::class.java) {
            val sentToken = response.request.header(SessionHeaders.HEADER_ACCESS_TOKEN)
            val current = session.loadSession() ?: return null
            val credentials = if (current.authToken != sentToken) {
                current
            } else {
                session.invalidateSession()
                session.loadSession() ?: return null
            }
            response.request.newBuilder()
                .header(SessionHeaders.HEADER_CLIENT, credentials.client!!)
                .header(SessionHeaders.HEADER_UID, credentials.uid!!)
                .header(SessionHeaders.HEADER_ACCESS_TOKEN, credentials.authToken!!)
                .build()
        }
}
