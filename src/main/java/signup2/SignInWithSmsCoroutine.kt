/*
 * Signs in with an encrypted authentication token, running the call on the primary context and
 * returning its result.
 */
package signup2

import account.SessionAuthenticator
import account.signInWithAuthenticationTokenEncrypted
import kotlinx.coroutines.withContext

internal suspend fun SignInViewModel.signInWithSms(encodedToken: String) =
    withContext((accountService as SessionAuthenticator).serviceProvider.getPrimary()) {
        (accountService as SessionAuthenticator).signInWithAuthenticationTokenEncrypted(encodedToken)
    }
