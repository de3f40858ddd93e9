package auth

import co.torravel.mivemex.session.network.SessionHeaders
import java.util.Date

/**
 * The session of a signed-in account, as the server sends it in its response headers. The refresh
 * token travels as [password], which the account manager stores as the Android account's password.
 */
class AuthCredentials() {
    var authToken: String? = null
    var tokenType: String? = null
    var client: String? = null
    var uid: String? = null
    var expiry: Date? = null
    var password: String? = null

    constructor(headers: SessionHeaders) : this() {
        authToken = headers.accessToken
        tokenType = headers.tokenType
        client = headers.client
        uid = headers.uid
        // Expiry arrives as epoch seconds.
        expiry = headers.expiry?.toLongOrNull()?.let { Date(it * 1000) }
        password = headers.refreshToken
    }
}
