/*
 * Three navigation outcomes; only OpenUrl carries data, the URL to open.
 */
package app.navigation.events2

sealed interface SignUpNavigation {
    data object NavigateToSignUpCode : SignUpNavigation
    data class OpenUrl(val url: String) : SignUpNavigation
    data object NavigateUp : SignUpNavigation
}
