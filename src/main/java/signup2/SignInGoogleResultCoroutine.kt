/*
 * Turns the result of a Google sign-in activity into a sign-in call or an error on the view model.
 * The credential is read from the result intent, and a present ID token is passed to the account
 * service through the view model's sign-in launcher. API failures are mapped by status code.
 */
package signup2

import androidx.activity.result.ActivityResult
import app.ui2.BaseViewModel
import auth.SignInMethod
import co.torravel.mivemex.account.exceptions.GoogleSignInException
import co.torravel.mivemex.exceptions.NoNetworkException
import co.torravel.mivemex.util.utility.network.NetworkStatus
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes

class SignInGoogleResultCoroutine(
    private val result: ActivityResult,
    private val viewModel: SignInViewModel,
) {
    /**
     * Failures are reported through the view model; nothing is returned.
     */
    suspend operator fun invoke() {
        try {
            val credential = viewModel.googleSignInClient.getSignInCredentialFromIntent(result.data)
            val googleIdToken = credential.googleIdToken

            // A missing ID token ends the call silently, with no sign-in and no error reported.
            if (googleIdToken != null) {
                viewModel.launchSignIn(
                    signInCall = {
                        viewModel.accountService.signInGoogle(googleIdToken)
                    },
                    signInMethod = SignInMethod.GOOGLE
                )
            }
        } catch (e: ApiException) {
            when (e.statusCode) {
                // A user cancellation is not treated as an error.
                CommonStatusCodes.CANCELED -> {
                    // no-op
                }
                CommonStatusCodes.NETWORK_ERROR -> {
                    viewModel.handleSignInError(NoNetworkException())
                }
                else -> {
                    // Any other failure counts as no network when the status manager reports it
                    // unavailable; otherwise the raw exception is wrapped for display.
                    when (viewModel.networkStatusManager.networkStatus) {
                        NetworkStatus.Unavailable -> {
                            BaseViewModel.logUnexpectedError(e)
                            viewModel.handleSignInError(NoNetworkException())
                        }
                        else -> viewModel.handleSignInError(GoogleSignInException(apiException = e))
                    }
                }
            }
        }
    }
}
