/*
 * Signs in as the example patient. launchSignIn gets a block that signs in with the code on the
 * primary context, plus the modal sign-in method.
 */
package signup2

import account.SessionAuthenticator
import account.signInWithToken
import auth.SignInMethod
import kotlinx.coroutines.withContext

internal suspend fun SignInViewModel.signInWithPatientExample(code: String) {
    launchSignIn({
        withContext((accountService as SessionAuthenticator).serviceProvider.getPrimary()) {
            (accountService as SessionAuthenticator).signInWithToken(code)
        }
    }, SignInMethod.PATIENT_EXAMPLE_MOBILE_MODAL)
}
