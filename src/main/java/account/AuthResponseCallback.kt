package account

import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.os.Bundle
import co.torravel.mivemex.account.data.network.AccountResponse
import co.torravel.mivemex.session.network.SessionHeaders
import d3.UserAccountMapper
import ij.B_2
import mb.AuthCredentials
import vf.AppLogger
import app.functional2.e_2

/**
 * Specific callback to pass back response to Android manager.
 */
class AuthResponseCallback<T: Any?>(
    val response: AccountAuthenticatorResponse,
    val authenticator: MivemexAccountAuthenticator,
    val bundle: Bundle,
) : e_2<T> {

    override fun accept(value: T) {
        val apiResponse = value as B_2
        val rawResponse = apiResponse.a

        // Non-success responses go to handleHttpError, which may remove the stored account.
        if (rawResponse.f()) {
            AppLogger.instance()
                .info("Retrieving response with success")
            try {
                val accountResponse = apiResponse.b as AccountResponse?
                val authCredentials = AuthCredentials(
                    SessionHeaders(rawResponse.r)
                )


                // A null body sends neither a result nor an error to response.
                accountResponse?.let {
                    bundle.putString(
                        AccountManager.KEY_ACCOUNT_NAME,
                        it.data.attributes.name
                    )
                    bundle.putString(
                        AccountManager.KEY_ACCOUNT_TYPE,
                        "co.torravel.mivemex.account"
                    )
                    bundle.putString(
                        AccountManager.KEY_AUTHTOKEN,
                        authCredentials.authToken
                    )
                    // The account is saved before the bundle is delivered, so a failed save
                    // reports an error instead.
                    authenticator.accountManager.saveAccount(
                        UserAccountMapper.map(it),
                        authCredentials
                    )
                    response.onResult(bundle)
                }
            } catch (e: Exception) {
                // Failures while reading, mapping or saving are reported with code -1.
                response.onError(-1, e.localizedMessage)
            }
        } else {
            MivemexAccountAuthenticator.handleHttpError(authenticator, apiResponse, response)
        }
    }
}
