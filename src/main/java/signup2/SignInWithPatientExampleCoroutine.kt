package signup2

import account.SessionAuthenticator
import account.signInWithToken
import kotlinx.coroutines.withContext
import session.SignInOrigin

/**
 * accountService must be a SessionAuthenticator, or the cast throws before sign-in starts.
 */
internal suspend fun SignInViewModel.signInWithPatientExample(code: String) {
    launchSignIn({
        withContext((accountService as SessionAuthenticator).serviceProvider.getPrimary()) {
            signInWithToken((accountService as SessionAuthenticator), code)
        }
    }, SignInOrigin.PATIENT_EXAMPLE_MOBILE_MODAL)
}
