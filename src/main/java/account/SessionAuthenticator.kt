/*
 * Turns login HTTP responses into a user account plus session credentials, and runs the three
 * sign-in flows inside the coroutine context supplied by the service provider. A successful
 * response yields both values, from its headers and its body; a 402 becomes DisabledAppException;
 * any other failure becomes a RetrofitException that is thrown after the crash-reporting step. The
 * companion helpers sort errors so callers can tell network failures and refused credentials
 * apart.
 */
package account

import app.account.UserAccount
import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import co.torravel.mivemex.account.data.network.AccountResponse
import co.torravel.mivemex.account.data.network.AuthService
import co.torravel.mivemex.account.exceptions.DisabledAppException
import co.torravel.mivemex.session.network.SessionHeaders
import co.torravel.mivemex.util.restclient.RetrofitException
import retrofit2.Response
import retrofit2.Retrofit
import io.reactivex.rxjava3.exceptions.CompositeException
import javax.inject.Inject
import kotlinx.coroutines.withContext
import mapper.AccountMapper
import auth.AuthCredentials
import com.google.firebase.crashlytics.FirebaseCrashlytics

class SessionAuthenticator @Inject constructor(
    internal val authService: AuthService,
    retrofit: Retrofit,
    internal val serviceProvider: ServiceProviderImpl
) : AccountService {

    /**
     * Same object as serviceProvider, seen through the ServiceProvider interface; its
     * getSecondary() supplies the context each sign-in runs in.
     */
    private val errorHandler: ServiceProvider = serviceProvider

    fun handleLoginResponse(result: Response<AccountResponse>): Pair<UserAccount, AuthCredentials> {
        val response = result.raw()
        if (response.isSuccessful) {
            val authCredentials = AuthCredentials(SessionHeaders(response.headers))
            // A successful response must carry a body; an empty one fails here with a
            // NullPointerException, not with a mapped error.
            val accountResponse = result.body()!!
            val userAccount = AccountMapper.toUserAccount(accountResponse)
            return Pair(userAccount, authCredentials)
        }
        // HTTP 402 means the app has been disabled
        if (402 == response.code) throw DisabledAppException
        val url = response.request.url
        // Only failures that are not network errors are passed to FirebaseCrashlytics.a().c before being thrown.
        throw RetrofitException.fromResponse(result).also {
            if (!it.isNetworkError()) {
                FirebaseCrashlytics.getInstance().recordException(it)
            }
        }
    }

    /**
     * Lets a response be handled in receiver form, as in result.handleResponse(), with the same
     * outcome as handleLoginResponse.
     */
    internal fun Response<AccountResponse>.handleResponse() = handleLoginResponse(this)

    override suspend fun signInWithEmailPassword(email: String, password: String) =
        withContext(errorHandler.getSecondary()) { signInWithEmailAndPassword(email, password) }

    override suspend fun signInWithSms(token: String) =
        withContext(errorHandler.getSecondary()) { signInWithAuthenticationTokenEncrypted(token) }

    override suspend fun signInGoogle(googleIdToken: String) =
        withContext(errorHandler.getSecondary()) { signInWithGoogleIdToken(googleIdToken) }

    companion object {
        const val DEFAULT_CODE = 0

        @JvmStatic
        fun hasNetworkError(e: Throwable): Boolean {
            // Searches a CompositeException recursively, so a network error nested inside
            // composites at any depth still counts.
            return (e is RetrofitException && e.isNetworkError())
                    || (e is CompositeException && e.exceptions.any(::hasNetworkError))
        }

        /** The server refused the credentials. */
        internal fun Exception.isNonRetrofitError(): Boolean = this is RetrofitException && isUnauthorized()
    }
}
