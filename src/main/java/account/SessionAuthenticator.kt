package account

import app.account.UserAccount
import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import co.torravel.mivemex.account.data.network.AccountResponse
import co.torravel.mivemex.account.data.network.AuthService
import co.torravel.mivemex.account.exceptions.DisabledAppException
import co.torravel.mivemex.session.network.SessionHeaders
import co.torravel.mivemex.util.restclient.RetrofitException
import ij.B_2
import ij.C_2
import io.reactivex.rxjava3.exceptions.CompositeException
import javax.inject.Inject
import mapper.AccountMapper
import session.AuthCredentials
import com.google.firebase.crashlytics.FirebaseCrashlytics

class SessionAuthenticator @Inject constructor(
    private val authService: AuthService,
    retrofit: C_2,
    serviceProvider: ServiceProviderImpl
) : AccountService {

    private val errorHandler: ServiceProvider = serviceProvider

    /**
     * Success returns the mapped account paired with credentials built from the response headers.
     * Any other outcome always throws.
     */
    fun handleLoginResponse(result: B_2<AccountResponse>): Pair<UserAccount, AuthCredentials> {
        val response = result.a
        if (response.f()) {
            val authCredentials = AuthCredentials(SessionHeaders(response.r))
            // A successful response is expected to carry a body, and a null body throws
            // NullPointerException here.
            val accountResponse = result.b!!
            val userAccount = AccountMapper.toUserAccount(accountResponse)
            return Pair(userAccount, authCredentials)
        }
        // HTTP 402 means the app has been disabled
        if (402 == response.p) throw DisabledAppException
        val url = response.m.a.i
        // Only failures that are not network errors are passed to FirebaseCrashlytics.a().c before being thrown.
        throw RetrofitException.fromResponse(result).also {
            if (!it.isNetworkError()) {
                FirebaseCrashlytics.getInstance().recordException(it)
            }
        }
    }

    companion object {
        const val DEFAULT_CODE = 0

        @JvmStatic
        fun hasNetworkError(e: Throwable): Boolean {
            // This recurses into CompositeException, so a network error nested at any depth still
            // counts.
            return (e is RetrofitException && e.isNetworkError())
                    || (e is CompositeException && e.exceptions.any(::hasNetworkError))
        }
    }
}
