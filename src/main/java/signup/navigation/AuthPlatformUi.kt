/*
 * Connects the sign-in screen's navigation events to their effects. SnackbarHost consumes each
 * triggered destination through EventEffect. handleNavigationEvent builds the suspend action that
 * EventEffect runs. That action binds the current UriHandler, the launchers, the context and the
 * navigator, then passes each destination to SignUpDestinationHandler.
 */
package signup.navigation

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import android.content.Intent
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalUriHandler
import app.navigation.NavActionHandler
import app.navigation.events2.SignUpDestination
import app.ui.event.ConsumableEvent
import app.ui.event.EventEffect

/** The sign-in screen's handling of its navigation events. */
object AuthPlatformUi {

    /** Runs [onNavigationEvent] once for each triggered event, then marks it consumed. */
    @Composable
    fun SnackbarHost(
        navigationEventState: ConsumableEvent<SignUpDestination>,
        onDismissNavigationEvent: () -> Unit,
        onNavigationEvent: suspend (SignUpDestination) -> Unit,
    ) {
        // Only the event effect is composed here, so this host draws nothing.
        EventEffect(event = navigationEventState, onConsumed = onDismissNavigationEvent, action = onNavigationEvent)
    }
}

/** Hands each destination to [SignUpDestinationHandler] with the screen's launchers and navigator. */
@Composable
fun handleNavigationEvent(
    snackbarHostState: SnackbarHostState,
    intentLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    signInLauncher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>,
    navigator: NavActionHandler,
): suspend (SignUpDestination) -> Unit {
    // Read during composition, because a composition local cannot be read inside the returned
    // lambda.
    val uriHandler = LocalUriHandler.current
    return { event -> SignUpDestinationHandler(event, uriHandler, signInLauncher, context, intentLauncher, navigator) }
}
