package signup2

import account.SessionAuthenticator
import account.signInWithEncryptedToken
import kotlinx.coroutines.withContext

/**
 * Casts like the other sign-in paths. Exceptions are not caught here and reach the caller.
 */
internal suspend fun SignInViewModel.signInWithSms(encodedToken: String) =
    withContext((accountService as SessionAuthenticator).serviceProvider.getPrimary()) {
        signInWithEncryptedToken((accountService as SessionAuthenticator), encodedToken)
    }
