/*
 * Sealed email event type; its single nested object prints "OnGoHome".
 */
package app.events2

sealed interface EmailEvent {
    // Navigation
    data object GoHomeAccountEvent : EmailEvent {
        override fun toString(): String = "OnGoHome"
    }
}
