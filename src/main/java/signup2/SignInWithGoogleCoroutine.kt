/*
 * Starts Google sign-in by asking the client for a sign-in intent and publishing it as a
 * navigation event that the screen can launch from an IntentSenderRequest.
 */
package signup2

import androidx.activity.result.IntentSenderRequest
import app.navigation.events2.SignUpDestination
import app.tasks.await
import app.ui.event.TriggeredEvent
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest
import kotlinx.coroutines.flow.update

internal suspend fun SignInViewModel.signInWithGoogle() {
    val signInRequest = GetSignInIntentRequest.builder()
        .setServerClientId("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
        .build()
    try {
        val intent = googleSignInClient.getSignInIntent(signInRequest).await()

        mutableUiState.update {
            it.copy(
                processNavigationEvent = TriggeredEvent(
                    SignUpDestination.GoogleSignIn(
                        IntentSenderRequest.Builder(intent.intentSender).build()
                    )
                )
            )
        }
    } catch (exception: Exception) {
        // Both a failed request and a failed await go through the shared sign-in error handling.
        handleSignInError(exception)
    }
}
