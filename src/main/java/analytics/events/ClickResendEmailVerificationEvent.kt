package analytics.events

import analytics.events2.EventProperty
import analytics.events2.ExtraPropertiesProvider
import analytics.events2.NamedEvent

/** A tap on "resend the confirmation email" (the confirm-email screen, the email dialog). */
object ClickResendEmailVerificationEvent : NamedEvent("click_resend_email_verification"), ExtraPropertiesProvider {
    override val extraProperties: Set<EventProperty<Any>>
        get() = emptySet()
}
