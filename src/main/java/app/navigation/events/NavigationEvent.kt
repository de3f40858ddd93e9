/*
 * Screen changes a flow can ask for: go back, start patient sign-up, or show an error.
 */
package app.navigation.events

sealed interface NavigationEvent {
    data object NavigateUp : NavigationEvent

    data class SignUpPatient(val companyId: Int, val email: String) : NavigationEvent

    data class ErrorScreen(val errorCode: String) : NavigationEvent
}
