/*
 * Lists the screens the login flow can navigate to, each a singleton object.
 */
package login.event

sealed interface NavigationDestination {
    data object SignIn : NavigationDestination
    data object ForgotMyPassword : NavigationDestination
    data object ContactUs : NavigationDestination
}
