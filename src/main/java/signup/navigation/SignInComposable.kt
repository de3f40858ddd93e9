/*
 * Returns a navigation destination body that binds the sign-in screen to a Hilt-provided
 * SignInViewModel. It collects the UI state, registers two activity-result launchers whose results
 * go back to the view model, and routes navigation events through the snackbar host into
 * handleNavigationEvent. One-shot toast events are shown as messages and then reported as
 * consumed. signInAfterSignUp decides whether SignInContent or AuthScreen is drawn, and both send
 * user intents to viewModel.onIntent.
 */
package signup.navigation

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import app.ui.event.EventEffect
import app.form.AuthScreen
import app.form.SignInContent
import app.navigation.LocalNavActionHandler
import app.snackbar.SnackbarComposables
import signup2.SignInViewModel

fun SignInComposable(
    modifier: Modifier
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    return {
        // The ViewModel comes from the current ViewModelStoreOwner, so it survives recomposition
        // while the owner lives.
        val viewModel = hiltViewModel<SignInViewModel>()
        // Collection pauses while the lifecycle is below STARTED.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val navigationActionHandler = LocalNavActionHandler.current

        val snackbarHostState = SnackbarComposables.snackbarLocal.current
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val snackbarState = SnackbarComposables.snackbarLocal.current
        // Launchers must be registered unconditionally during composition; the professional's
        // choice on SignInWithPatientExampleActivity goes to onSignInMethodResult.
        val socialLoginLauncherHandler = rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult(), viewModel::onSignInMethodResult
        )
        // Its result goes to launchSocialAuthIntent. Both launchers are handed to
        // handleNavigationEvent so that a navigation event can start either flow.
        val socialLoginLauncherReAuthenticationHandler = rememberLauncherForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(), viewModel::launchSocialAuthIntent
        )
        // The pending navigation event is handled here, and onConsumedNavigationEvent lets the
        // view model clear it.
        AuthPlatformUi.SnackbarHost(
            navigationEventState = uiState.processNavigationEvent,
            onDismissNavigationEvent = viewModel::onConsumedNavigationEvent,
            onNavigationEvent = handleNavigationEvent(
                snackbarHostState,
                socialLoginLauncherHandler,
                context,
                socialLoginLauncherReAuthenticationHandler,
                navigationActionHandler
            )
        )
        // The toast event is shown as a message, and onConsumedErrorEvent is reported so that it
        // is not shown again.
        EventEffect(
            event = uiState.showToastEvent,
            onConsumed = viewModel::onConsumedErrorEvent,
            action = { event -> ShowMessageEffect(event, context, scope, snackbarState) }
        )
        if (uiState.signInAfterSignUp) {
            SignInContent(
                uiState = uiState,
                onIntent = viewModel::onIntent,
                modifier = modifier
            )
        } else AuthScreen(
            uiState = uiState,
            onIntent = viewModel::onIntent,
            modifier = modifier
        )
    }
}
