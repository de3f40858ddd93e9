/*
 * Carries out the external effect taken from the care error state. GoToSignIn navigates to the
 * sign-in action. OpenBrowser opens the carried URL through openUriSafely. OpenEmail starts the
 * support email compose with the effect's address. The constructor captures composition-scoped
 * objects, so an instance belongs to the screen that built it.
 */
package signup.navigation

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.platform.UriHandler
import app.navigation.events.ExternalEffect
import kotlinx.coroutines.CoroutineScope
import app.android.openSupportEmailCompose
import app.ui.textfield.openUriSafely
import app.navigation.NavActionHandler

class SignUpCareErrorEffect(
    private val navigationHandler: NavActionHandler,
    private val uriHandler: UriHandler,
    private val context: Context,
    private val scope: CoroutineScope,
    private val snackbarLocal: SnackbarHostState
) : suspend (ExternalEffect) -> Unit {
    override suspend fun invoke(
        p1: ExternalEffect
    ) {
        when (p1) {
            ExternalEffect.GoToSignIn -> navigationHandler.navigate(SignInGraph.SignInAction(null))
            is ExternalEffect.OpenBrowser -> uriHandler.openUriSafely(p1.url)
            is ExternalEffect.OpenEmail -> context.openSupportEmailCompose(
                coroutineScope = scope,
                snackbarHostState = snackbarLocal,
                supportEmail = p1.email
            )

        }
    }
}
