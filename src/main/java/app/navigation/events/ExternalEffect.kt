/*
 * Actions that leave the app's own screens: return to sign-in, open an email app, or open a
 * browser.
 */
package app.navigation.events

sealed interface ExternalEffect {
    data object GoToSignIn : ExternalEffect

    data class OpenEmail(val email: String = "help@support.example") : ExternalEffect

    data class OpenBrowser(val url: String) : ExternalEffect
}
