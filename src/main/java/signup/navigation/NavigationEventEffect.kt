/*
 * Routes a navigation event to one of three targets. Browser events open their URI through the
 * UriHandler. Sign-in events go to navigateTo with the sign-in handler. Every other event goes to
 * navigateTo with the patient handler.
 */
package signup.navigation

import androidx.compose.ui.platform.UriHandler
import app.navigation.NavActionHandler
import app.navigation.events2.NavigationBrowser
import app.navigation.events2.NavigationEvent
import app.ui.textfield.openUriSafely
import co.torravel.mivemex.session.ui.event.NavigationSignIn

suspend fun NavigationEventEffect(
    event: NavigationEvent,
    uriHandler: UriHandler,
    signInNavActionHandler: NavActionHandler,
    patientNavActionHandler: NavActionHandler
) {
    when (event) {
        is NavigationBrowser -> uriHandler.openUriSafely(event.uri)
        is NavigationSignIn -> navigateTo(signInNavActionHandler, event)
        else -> navigateTo(patientNavActionHandler, event)
    }
}
