/*
 * Singleton EmailEvent case; toString returns "OnConfirmEmail" instead of the class name.
 */
package app.events2

data object OnConfirmEmailEvent : EmailEvent {
    override fun toString(): String = "OnConfirmEmail"
}
