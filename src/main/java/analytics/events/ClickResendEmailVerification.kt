/*
 * Data object for the click_resend_email_verification event with no data: both property getters
 * return empty sets, and toString returns the fixed object name.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.ExtraPropertiesProvider
import analytics.events2.NamedEvent
import analytics.events2.PropertiesProvider

public data object ClickResendEmailVerification : NamedEvent(name = "click_resend_email_verification"), PropertiesProvider, ExtraPropertiesProvider {
	override val properties: Set<EventProperty<Any>>
		get() = setOf()

	override val extraProperties: Set<EventProperty<Any>>
		get() = setOf()

	override fun toString(): String = "ClickResendEmailVerification"
}
