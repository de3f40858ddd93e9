package account

import co.torravel.mivemex.account.exceptions.UnauthorizedGoogleAccountException
import account.SessionAuthenticator.Companion.isNonRetrofitError
import app.account.UserAccount
import auth.AuthCredentials
import kotlinx.coroutines.rx3.await

/**
 * Signs in with the given Google [idToken]; failures recognised as unauthorized
 * are reported as [UnauthorizedGoogleAccountException].
 */
internal suspend fun SessionAuthenticator.signInWithGoogleIdToken(idToken: String): Pair<UserAccount, AuthCredentials> =
  try {
    authService.signInWithGoogleIdToken(idToken)
      .await()
      .handleResponse()
  } catch (e: Exception) {
    // Errors matching isNonRetrofitError become UnauthorizedGoogleAccountException. Every other
    // exception is rethrown unchanged.
    if (e.isNonRetrofitError()) {
      throw UnauthorizedGoogleAccountException
    }
    throw e
  }
