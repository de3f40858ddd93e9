/*
 * Singleton EmailEvent case; toString returns "OnOpenEmail" instead of the class name.
 */
package app.events2

data object OnOpenEmailEvent : EmailEvent {
    override fun toString(): String = "OnOpenEmail"
}
