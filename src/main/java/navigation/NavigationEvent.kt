/*
 * Sealed navigation events; navigating up reports whether email confirmation changed.
 */
package navigation

sealed interface NavigationEvent {

    data class NavigateUpEvent(val emailConfirmationChanged: Boolean): NavigationEvent
}
