/*
 * Singleton EmailEvent case; toString reads "OnResendNewConfirmationEmail", which differs from the
 * class name.
 */
package app.events2

data object OnResendConfirmationEmailEvent : EmailEvent {
    override fun toString(): String = "OnResendNewConfirmationEmail"
}
