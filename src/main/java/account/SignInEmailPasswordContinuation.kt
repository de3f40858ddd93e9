package account

import co.torravel.mivemex.account.exceptions.UnauthorizedEmailAndPasswordException
import account.SessionAuthenticator.Companion.isNonRetrofitError
import app.account.UserAccount
import auth.AuthCredentials
import kotlinx.coroutines.rx3.await

/**
 * Signs in with the given [email] and [password]; failures recognised as unauthorized
 * are reported as [UnauthorizedEmailAndPasswordException].
 */
internal suspend fun SessionAuthenticator.signInWithEmailAndPassword(
  email: String,
  password: String
): Pair<UserAccount, AuthCredentials> =
  try {
    authService.signInWithEmailAndPassword(
      email,
      password
    ).await().handleResponse()
  } catch (e: Exception) {
    // Errors for which isNonRetrofitError is true become UnauthorizedEmailAndPasswordException.
    // Every other exception is rethrown unchanged.
    if (e.isNonRetrofitError()) {
      throw UnauthorizedEmailAndPasswordException
    }
    throw e
  }
