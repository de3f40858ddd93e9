/*
 * Sealed navigation event type with one object whose string form is "OnGoHome".
 */
package app.events2

sealed interface NavigationEvent {
    // Navigation
    data object GoHomeEvent : NavigationEvent {
        override fun toString(): String = "OnGoHome"
    }
}
