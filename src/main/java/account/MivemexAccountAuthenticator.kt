/*
 * Android account authenticator whose only working operations are adding an account and fetching
 * an auth token. addAccount sends the caller to MivemexActivity. getAuthToken loads the stored
 * credentials, picks a sign-in call on authService, and subscribes to it. AuthResponseCallback
 * handles a successful response, and the inline error consumer handles a failure. In both paths,
 * HTTP errors go through handleHttpError, which removes the stored account on 401 or 402. Results
 * always come back through the AccountAuthenticatorResponse, never through the returned Bundle.
 */
package account

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import co.torravel.mivemex.MivemexActivity
import co.torravel.mivemex.account.data.network.AuthService
import co.torravel.mivemex.util.restclient.RetrofitException
import retrofit2.Response
import java.net.HttpURLConnection
import logging.AppLogger
import io.reactivex.rxjava3.functions.Consumer

/**
 * Default implementation of [AbstractAccountAuthenticator].
 *
 * @property [context] Android context.
 * @property [accountManager] Responsable to load/store accounts in Android.
 * @property [authService] Service for authentication requests.
 */
class MivemexAccountAuthenticator(
    val context: Context,
    val accountManager: MivemexAccountManager,
    val authService: AuthService
) : AbstractAccountAuthenticator(context) {

    /**
     * Property editing, credential confirmation and update, feature checks and token labels all
     * return null here.
     */
    override fun editProperties(
        response: AccountAuthenticatorResponse,
        accountType: String,
    ): Bundle? = null

    override fun addAccount(
        response: AccountAuthenticatorResponse,
        accountType: String,
        authTokenType: String,
        requiredFeatures: Array<String>,
        options: Bundle,
    ): Bundle? {
        // The returned intent makes the caller open MivemexActivity to add the account instead of
        // getting a result here.
        return Bundle().apply {
            putParcelable(
                AccountManager.KEY_INTENT,
                Intent(context, MivemexActivity::class.java)
            )
        }
    }

    override fun confirmCredentials(
        response: AccountAuthenticatorResponse,
        account: Account,
        options: Bundle,
    ): Bundle? = null

    /**
     * The unused account and token type don't affect the request, because credentials always come
     * from accountManager.loadAccount().
     */
    override fun getAuthToken(
        authenticatorResponse: AccountAuthenticatorResponse,
        unusedAccount: Account,
        authTokenType: String,
        options: Bundle,
    ): Bundle? {
        AppLogger.instance().info("Retrieving new auth token...")
        val result = Bundle()
        // With no stored credentials nothing is called, no callback runs, and the method just
        // returns null.
        val credentials = accountManager.loadAccount()
        if (credentials != null) {
            val refreshToken = credentials.refreshToken
            // Credentials are tried in priority order. A refresh token wins whenever present.
            // Without one, email and password are used only when authenticationToken is null;
            // otherwise the authentication token is used.
            val signInApiCall = when {
                refreshToken != null -> {
                    AppLogger.instance().info("refresh using refresh token")
                    // The !! throws a NullPointerException if email is null, before any request is
                    // made.
                    authService.refresh(refreshToken, credentials.email!!)
                }
                credentials.authenticationToken == null -> {
                    AppLogger.instance().info("refresh using email and password")
                    authService.signInWithEmailAndPassword(
                        credentials.email!!,
                        credentials.password!!
                    )
                }
                else -> {
                    AppLogger.instance().info("refresh using authentication token")
                    authService.signInWithAuthenticationToken(credentials.authenticationToken!!)
                }
            }

            // The result bundle is shared with AuthResponseCallback, which fills it on success.
            // With a null call, neither callback runs.
            signInApiCall?.subscribe(
                AuthResponseCallback(authenticatorResponse, this, result),
                object : Consumer<Throwable> {
                    override fun accept(o: Throwable) {
                        val throwable: Throwable = o as Throwable
                        AppLogger.instance().info("Retrieving response without success")
                        val errorMessage = throwable.localizedMessage
                        // -1 stays the reported code for anything that isn't an HTTP error.
                        var statusCode = -1
                        // Only HTTP-kind RetrofitExceptions carry a response with a status code
                        // worth passing to handleHttpError.
                        if (throwable is RetrofitException) {
                            if (throwable.kind == RetrofitException.Kind.HTTP) {
                                val httpResponse: Response<*> = throwable.response
                                statusCode = httpResponse.code()
                                handleHttpError(
                                    this@MivemexAccountAuthenticator,
                                    httpResponse,
                                    authenticatorResponse
                                )
                                // The early return matters because handleHttpError already calls
                                // onError; skipping it would report the failure twice.
                                return
                            }
                        } else {
                            // Exceptions that aren't RetrofitExceptions are logged at error level.
                            // Non-HTTP Retrofit kinds are reported without that log.
                            AppLogger.instance().error(throwable)
                        }
                        authenticatorResponse.onError(statusCode, errorMessage)
                    }
                })
        }
        // Returning null tells the account manager the answer will arrive later through
        // authenticatorResponse.
        return null
    }


    override fun getAuthTokenLabel(authTokenType: String): String? = null

    override fun updateCredentials(
        response: AccountAuthenticatorResponse,
        account: Account,
        authTokenType: String,
        options: Bundle,
    ): Bundle? = null

    override fun hasFeatures(
        response: AccountAuthenticatorResponse,
        account: Account,
        features: Array<String>,
    ): Bundle? = null

    companion object {
        /**
         * Logs the HTTP error code, logs out from the account manager on 401
         * or 402, and reports the error to [authenticationResponse].
         *
         * @param authenticator Authenticator whose account manager is used.
         * @param response Server response from authentication.
         * @param authenticationResponse Android account response.
         */
        @JvmStatic
        fun handleHttpError(
            authenticator: MivemexAccountAuthenticator,
            response: Response<*>,
            authenticationResponse: AccountAuthenticatorResponse,
        ) {
            // Example: a 401 logs the code, removes the account, then calls onError(401, "http
            // error"). A 500 skips removal and only calls onError(500, "http error").
            val statusCode = response.code()
            AppLogger.instance().info("Retrieving http error, code: $statusCode")
            when (statusCode) {
                HttpURLConnection.HTTP_UNAUTHORIZED,
                HttpURLConnection.HTTP_PAYMENT_REQUIRED -> {
                    AppLogger.instance().info("Logout from account authenticator")
                    authenticator.accountManager.removeAccount()
                }
            }
            // The error is reported for every status code, whether or not the account was removed.
            authenticationResponse.onError(statusCode, "http error")
        }
    }
}
