/*
 * Turns the server's answer to a sign-in or refresh call into the result Bundle that Android's
 * account manager expects. For a successful HTTP response it fills the shared bundle from the body
 * and headers, saves the account, then calls onResult; for an HTTP error it hands off to the
 * authenticator's shared error handler.
 */
package account

import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.os.Bundle
import co.torravel.mivemex.account.data.network.AccountResponse
import co.torravel.mivemex.session.network.SessionHeaders
import mapper.AccountMapper
import retrofit2.Response
import auth.AuthCredentials
import logging.AppLogger
import io.reactivex.rxjava3.functions.Consumer

/**
 * Specific callback to pass back response to Android manager.
 */
class AuthResponseCallback(
    val response: AccountAuthenticatorResponse,
    val authenticator: MivemexAccountAuthenticator,
    val bundle: Bundle,
) : Consumer<Response<AccountResponse>> {

    override fun accept(value: Response<AccountResponse>) {
        val apiResponse = value

        // isSuccessful covers 2xx codes only; every other code goes to handleHttpError.
        if (apiResponse.isSuccessful) {
            AppLogger.instance()
                .info("Retrieving response with success")
            try {
                val accountResponse = apiResponse.body()
                // The auth token comes from the response headers, not the body, so a body alone
                // can't produce credentials.
                val authCredentials = AuthCredentials(
                    SessionHeaders(apiResponse.headers())
                )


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
                    // The account is saved before onResult, so whoever wakes up on the result can
                    // already load it.
                    authenticator.accountManager.saveAccount(
                        AccountMapper.toUserAccount(it),
                        authCredentials
                    )
                    response.onResult(bundle)
                }
            } catch (e: Exception) {
                // Any exception raised while filling the bundle or saving is reported with code -1
                // and its message.
                response.onError(-1, e.localizedMessage)
            }
        } else {
            MivemexAccountAuthenticator.handleHttpError(authenticator, apiResponse, response)
        }
    }
}
