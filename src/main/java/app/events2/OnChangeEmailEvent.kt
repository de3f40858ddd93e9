/*
 * Singleton EmailEvent case; toString returns a fixed name instead of the class name.
 */
package app.events2

data object OnChangeEmailEvent : EmailEvent {
    override fun toString(): String = "OnChangeEmail"
}
