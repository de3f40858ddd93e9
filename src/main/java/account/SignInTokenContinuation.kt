package account

import co.torravel.mivemex.account.exceptions.UnauthorizedTokenException
import account.SessionAuthenticator.Companion.isNonRetrofitError
import app.account.UserAccount
import auth.AuthCredentials
import kotlinx.coroutines.rx3.await

/**
 * Signs in with the given authentication [token]; failures recognised as unauthorized
 * are reported as [UnauthorizedTokenException].
 */
internal suspend fun SessionAuthenticator.signInWithToken(token: String): Pair<UserAccount, AuthCredentials> =
  try {
    authService.signInWithAuthenticationToken(token)
      .await()
      .handleResponse()
  } catch (e: Exception) {
    // Errors matching isNonRetrofitError become UnauthorizedTokenException. Every other exception
    // is rethrown unchanged.
    if (e.isNonRetrofitError()) {
      throw UnauthorizedTokenException
    }
    throw e
  }
